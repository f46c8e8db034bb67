package com.gardetec.model;

/**
 * The answer of ApiInterface.getVerticalFrame; nothing reads it yet.
 */
public class VerticalFrameEntity {
}
