package com.gardetec.callback;

import com.gardetec.model.VerticalFrameEntity;

import retrofit2.Call;

/**
 * The frame service's calls. No endpoint is known for them yet, and nothing makes them.
 */
public interface ApiInterface {

    Call<VerticalFrameEntity> getVerticalFrame(String authKey, String value, int id);
}
