/*
 * Carries a download's url, target path and state across the service binder. The object is
 * flattened with writeToParcel and rebuilt by CREATOR, so the receiver always works on a new
 * object and never on the sender's.
 */
package com.callenia.zlj.font.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One download as it crosses the service binder: its url, the file path it saves to and its
 * state.
 */
public class DownloadEntry implements Parcelable {
    public String url;
    public String path;
    /**
     * The state is carried as a plain int; this class gives its values no meaning.
     */
    public int state;

    public DownloadEntry(String url, String path, int state) {
        this.url = url;
        this.path = path;
        this.state = state;
    }

    @Override
    public int describeContents() {
        // 0 means none of the fields is a file descriptor.
        return 0;
    }

    /** Writes url, path and state, in the order CREATOR reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeInt(state);
    }

    public static final Creator<DownloadEntry> CREATOR = new Creator<DownloadEntry>() {
        @Override
        public DownloadEntry createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString fills url and the
            // second fills path, matching writeToParcel; reordering either side would swap them.
            return new DownloadEntry(source.readString(), source.readString(), source.readInt());
        }

        @Override
        public DownloadEntry[] newArray(int size) {
            // Array factory the Parcelable contract requires for reading arrays of entries.
            return new DownloadEntry[size];
        }
    };
}
