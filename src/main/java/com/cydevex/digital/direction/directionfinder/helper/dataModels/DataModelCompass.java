package com.cydevex.digital.direction.directionfinder.helper.dataModels;

/**
 * One compass style of the selection grid. An id of -1 marks an ad cell, not a compass.
 */
public final class DataModelCompass {
    private final int id;
    private final int imageId;
    private final String title;

    public DataModelCompass(int id, int imageId, String title) {
        this.id = id;
        this.imageId = imageId;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }
}
