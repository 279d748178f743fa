package com.zaltavia.frame.api.bean;

public class ZbTaskInfoData {

    /** Read through getters from Java and as properties from Kotlin, so it is a Java bean. */
    public static class Data {
    }
}
