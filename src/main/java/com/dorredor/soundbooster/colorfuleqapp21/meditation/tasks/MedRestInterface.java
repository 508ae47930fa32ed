/*
 * Declares two GET endpoints for the Retrofit client: music tracks filtered by a category query
 * parameter, and the category list, each decoded as a JSON list.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks;

import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedCategory;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedMusic;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MedRestInterface {
    @GET("v1/musics")
    Call<List<MedMusic>> getMusics(@Query("category") String category);

    @GET("v1/categories")
    Call<List<MedCategory>> getCategories();
}
