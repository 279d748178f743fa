package com.zaltavia.module_db.entity;

/** A recipe or video the user collected. */
public class Collection {
    private boolean isVideo;
    private long contentId;
    private long favoriteCount;
    private String header;
    private String imageUrl;
    private long likeCount;
    private String title;
    private String userName;
    private String video;
    private boolean isCollection;

    public Collection(boolean isVideo, long contentId, long favoriteCount, String header, String imageUrl,
                      long likeCount, String title, String userName, String video, boolean isCollection) {
        this.isVideo = isVideo;
        this.contentId = contentId;
        this.favoriteCount = favoriteCount;
        this.header = header;
        this.imageUrl = imageUrl;
        this.likeCount = likeCount;
        this.title = title;
        this.userName = userName;
        this.video = video;
        this.isCollection = isCollection;
    }

    public boolean getIsVideo() { return isVideo; }
    public long getContentId() { return contentId; }
    public long getFavoriteCount() { return favoriteCount; }
    public String getHeader() { return header; }
    public String getImageUrl() { return imageUrl; }
    public long getLikeCount() { return likeCount; }
    public String getTitle() { return title; }
    public String getUserName() { return userName; }
    public String getVideo() { return video; }
    public boolean getIsCollection() { return isCollection; }
}
