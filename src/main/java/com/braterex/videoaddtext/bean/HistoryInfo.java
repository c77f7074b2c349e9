/*
 * Maps one row of the history table through xUtils annotations. The database generates the id on
 * insert, so a new row is saved without setting it.
 */
package com.braterex.videoaddtext.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One saved result in the history DB. format: 0 video, 1 sound.
 */
@Table(name = "history")
public class HistoryInfo {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "path")
    private String path;
    @Column(name = "date")
    private String date;
    /**
     * HistoryActivity opens format 1 as audio and any other value as video.
     */
    @Column(name = "format")
    private int format;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
