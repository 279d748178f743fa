/*
 * Plain bean that UserDao maps column by column. The accessors hand the stored objects straight
 * through, so a list changed after being read is what the next write serializes; a null
 * collectionList is stored as NULL, an empty one as [].
 */
package com.zaltavia.module_db.entity;

import java.util.List;

/** A local user row: the user's id and the recipes the user collected. */
public class User {
    private Long id;
    private String user_id;
    private List<Collection> collectionList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<Collection> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(List<Collection> collectionList) {
        this.collectionList = collectionList;
    }
}
