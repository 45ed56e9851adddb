/*
 * Retrofit declarations of the four backend calls, each an RxJava Observable of a BaseResponse
 * envelope: the GETs send query parameters and the POSTs form fields. NetTool.getApi builds the
 * implementation, and a request goes out only when its Observable is subscribed.
 */
package com.valtemex.updownshortvideo.net;

import com.valtemex.updownshortvideo.model.PhotosListItem;
import com.valtemex.updownshortvideo.model.UserModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    @GET("load_user")
    Observable<BaseResponse<UserModel>> load_user();

    @FormUrlEncoded
    @POST("bindSecretkey")
    Observable<BaseResponse> bindSecretkey(@Field("secretkey") String secretkey);

    @GET("loadPhotots")
    Observable<BaseResponse<List<PhotosListItem>>> loadPhotots(@Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("videocallback")
    Observable<BaseResponse> videocallback(@Field("data") String data);
}
