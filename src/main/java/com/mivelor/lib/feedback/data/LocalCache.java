/*
 * Plain holder for one row of the local cache, with no validation and no derived fields. It can be
 * built empty and filled through the setters, or built in one step with the full constructor. Its
 * date and its numeric timestamp are separate fields that nothing here keeps in step.
 */
package com.mivelor.lib.feedback.data;

import java.util.Date;

/**
 * One row of LOCAL_CACHE (see LocalCacheDao). The spare columns are NOT NULL, so they start empty.
 */
public class LocalCache {
    /**
     * Boxed, so it can hold null; the no-argument constructor leaves it null.
     */
    private Long id;
    private int remoteId;
    private String source;
    private String content;
    private Date date;
    /**
     * This is independent of date; setting one does not change the other.
     */
    private long timestamp;
    /**
     * Both flags are false until set, when the no-argument constructor is used.
     */
    private boolean read;
    private boolean sync;
    private String column1 = "";
    private String column2 = "";
    private String column3 = "";
    private String column4 = "";

    /**
     * Leaves id, source, content and date null, the numbers zero and the flags false; the four
     * spare columns keep their empty defaults.
     */
    public LocalCache() {
    }

    /**
     * Every value passed replaces the field as it is, null included, so passing null for a spare
     * column undoes its empty default.
     */
    public LocalCache(Long id, int remoteId, String source, String content, Date date, long timestamp,
                      boolean read, boolean sync, String column1, String column2, String column3, String column4) {
        this.id = id;
        this.remoteId = remoteId;
        this.source = source;
        this.content = content;
        this.date = date;
        this.timestamp = timestamp;
        this.read = read;
        this.sync = sync;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getRemoteId() { return remoteId; }
    public void setRemoteId(int remoteId) { this.remoteId = remoteId; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public boolean getRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean getSync() { return sync; }
    public void setSync(boolean sync) { this.sync = sync; }
    public String getColumn1() { return column1; }
    public void setColumn1(String column1) { this.column1 = column1; }
    public String getColumn2() { return column2; }
    public void setColumn2(String column2) { this.column2 = column2; }
    public String getColumn3() { return column3; }
    public void setColumn3(String column3) { this.column3 = column3; }
    public String getColumn4() { return column4; }
    public void setColumn4(String column4) { this.column4 = column4; }
}
