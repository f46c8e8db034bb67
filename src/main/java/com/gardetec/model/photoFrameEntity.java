package com.gardetec.model;

import java.util.List;

/**
 * One flavor's node in the database: its horizontal and vertical frames.
 */
public class photoFrameEntity {
    private List<HframeBean> hframe;
    private List<VframeBean> vframe;

    public List<HframeBean> getHframe() {
        return hframe;
    }

    public List<VframeBean> getVframe() {
        return vframe;
    }

    /** A frame: the url of its image. */
    public static class FrameBean {
        private String imageurl;

        public String getImageurl() {
            return imageurl;
        }
    }

    public static class HframeBean extends FrameBean {
    }

    public static class VframeBean extends FrameBean {
    }
}
