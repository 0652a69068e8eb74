/*
 * Describes one video editing action by a type code (cut, filter, music, volume or state) plus the
 * fields that this action needs. Each createEvent overload fills only the fields for its kind and
 * passes empty strings, zeros and false for the rest. Receivers should therefore read only the
 * getters that match the type. No field has a setter once the event is built.
 */
package com.caldebex.photon.event;

public class VideoEditorEvent {


    private int type;//1 视频剪切 2视频滤镜 3视频音乐 4设置演示文件音频音量与我们添加的背景音乐音量比 5上传的状态
    private String name;
    private long startTime;
    private long endTime;
    private float nomalVolume;
    private float musicVolume;
    private int state;//0准备，1开始编辑，2等待结果，3编辑完成，4取消，
    /**视频编辑
     * 演示文件路径
     */
    private String filePath;
    private boolean isAssestFile;

    public static final int VIDEO_CUT = 1;
    public static final int VIDEO_FILTER = 2;
    public static final int VIDEO_MUSIC = 3;
    public static final int VIDEO_VOLUME = 4;
    public static final int VIDEO_STATE = 5;

    public static VideoEditorEvent createEvent(int type, String filePath, boolean isAssestFile) {
        return new VideoEditorEvent(type, "", 0, 0, 0, 0, filePath, isAssestFile);
    }

    /**
     * Volume event: createEvent(VIDEO_VOLUME, 1.0f, 0.5f), for example, stores the two volumes,
     * leaves both times at 0 and leaves filePath empty.
     */
    public static VideoEditorEvent createEvent(int type, float nomalVolume, float musicVolume) {
        return new VideoEditorEvent(type, "", 0, 0, nomalVolume, musicVolume, "", false);
    }


    /**
     * Cut event: the start and end times are passed through unchecked.
     */
    public static VideoEditorEvent createEvent(int type, long startTime, long endTime) {
        return new VideoEditorEvent(type, "", startTime, endTime, 0, 0, "", false);
    }

    public static VideoEditorEvent createEvent(int type, String name) {
        return new VideoEditorEvent(type, name, 0, 0, 0, 0, "", false);
    }

    /**
     * State is assigned after construction because the eight-argument constructor has no state
     * parameter; without this step it stays 0.
     */
    public static VideoEditorEvent createEvent(int type, int state) {
        VideoEditorEvent event = new VideoEditorEvent(type, "", 0, 0, 0, 0, "", false);
        event.state = state;
        return event;
    }

    /**
     * Unlike the factories, this constructor leaves name and filePath null rather than empty.
     */
    public VideoEditorEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public VideoEditorEvent(int type, String name, long startTime, long endTime, float nomalVolume, float musicVolume, String filePath, boolean isAssestFile) {
        this.type = type;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.nomalVolume = nomalVolume;
        this.musicVolume = musicVolume;
        this.filePath = filePath;
        this.isAssestFile = isAssestFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isAssestFile() {
        return isAssestFile;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getNomalVolume() {
        return nomalVolume;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public int getState() {
        return state;
    }
}
