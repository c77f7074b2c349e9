package com.braterex.videoaddtext.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid's entries: icon i and name i describe entry i.
 */
public class CommonAdapterBean {
    private final List<Integer> funcPics = new ArrayList<>();
    private final List<String> funcNames = new ArrayList<>();

    public List<Integer> getFuncPics() {
        return funcPics;
    }

    public List<String> getFuncNames() {
        return funcNames;
    }
}
