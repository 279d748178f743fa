package com.zaltavia.module_db.entity;

import java.util.List;

/** A local user and the collections kept for them. */
public class User {
    private String user_id;
    private List<Collection> collectionList;

    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public List<Collection> getCollectionList() { return collectionList; }
    public void setCollectionList(List<Collection> collectionList) { this.collectionList = collectionList; }
}
