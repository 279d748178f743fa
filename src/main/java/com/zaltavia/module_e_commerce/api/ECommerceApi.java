/*
 * Retrofit declarations for a remote goods and category service; each method returns an RxJava
 * Observable that performs its HTTP GET when subscribed. Every @GET holds an absolute URL, which
 * takes precedence over any base URL set on the Retrofit instance. Two methods take each query
 * value as a separate string and read the body directly into E_C_HomeData. The rest take a
 * QueryMap holding all their parameters and read the body as an E_C_RespDTO wrapper. Two endpoints
 * are declared twice, once in each style.
 */
package com.zaltavia.module_e_commerce.api;

import com.zaltavia.frame.api.dto.E_C_RespDTO;
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData;
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData;
import com.zaltavia.module_e_commerce.data.E_C_HomeData;
import com.zaltavia.module_e_commerce.data.E_C_SearchData;
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ECommerceApi {
    @GET("https://openapi.dataoke.com/api/goods/get-goods-list")
    @NotNull
    Observable<E_C_HomeData> getGoodsList(
            @Query("appKey") @NotNull String appKey,
            @Query("version") @NotNull String version,
            @Query("pageId") @NotNull String pageId,
            @Query("pageSize") @NotNull String pageSize,
            @Query("sort") @NotNull String sort,
            @Query("cids") @NotNull String cids,
            @Query("subcid") @NotNull String subcid,
            @Query("specialId") @NotNull String specialId,
            @Query("juHuaSuan") @NotNull String juHuaSuan,
            @Query("taoQiangGou") @NotNull String taoQiangGou,
            @Query("tmall") @NotNull String tmall,
            @Query("tchaoshi") @NotNull String tchaoshi,
            @Query("goldSeller") @NotNull String goldSeller,
            @Query("haitao") @NotNull String haitao,
            @Query("pre") @NotNull String pre,
            @Query("preSale") @NotNull String preSale,
            @Query("brand") @NotNull String brand,
            @Query("brandIds") @NotNull String brandIds,
            @Query("priceLowerLimit") @NotNull String priceLowerLimit,
            @Query("priceUpperLimit") @NotNull String priceUpperLimit,
            @Query("couponPriceLowerLimit") @NotNull String couponPriceLowerLimit,
            @Query("commissionRateLowerLimit") @NotNull String commissionRateLowerLimit,
            @Query("monthSalesLowerLimit") @NotNull String monthSalesLowerLimit,
            @Query("freeshipRemoteDistrict") @NotNull String freeshipRemoteDistrict,
            @Query("directCommissionType") @NotNull String directCommissionType,
            @Query("choice") @NotNull String choice);

    /**
     * Every query parameter comes from the map; nothing is added here, and the wrapper carries one
     * E_M_GoodsDetailsData.
     */
    @GET("https://openapi.dataoke.com/api/goods/get-goods-details")
    @NotNull
    Observable<E_C_RespDTO<E_M_GoodsDetailsData>> getGoodsDetails(
            @QueryMap @NotNull Map<String, String> params);

    /**
     * The search result has the same E_C_HomeData payload type as the list endpoints, inside the
     * wrapper.
     */
    @GET("https://openapi.dataoke.com/api/goods/get-dtk-search-goods")
    @NotNull
    Observable<E_C_RespDTO<E_C_HomeData>> searchDtkGoods(
            @QueryMap @NotNull Map<String, String> params);

    /**
     * Same URL as getGoodsList, but the map lets callers send only the keys they set, and the body
     * is read through E_C_RespDTO.
     */
    @GET("https://openapi.dataoke.com/api/goods/get-goods-list")
    @NotNull
    Observable<E_C_RespDTO<E_C_HomeData>> getGoodsListPaged(
            @QueryMap @NotNull Map<String, String> params);

    /**
     * The wrapped payload is a list of E_C_ClassfyData entries.
     */
    @GET("https://openapi.dataoke.com/api/category/get-super-category")
    @NotNull
    Observable<E_C_RespDTO<List<E_C_ClassfyData>>> getSuperCategories(
            @QueryMap @NotNull Map<String, String> params);

    /**
     * Four separate query values; the body is read straight into E_C_HomeData without the wrapper.
     */
    @GET("https://openapi.dataoke.com/api/goods/list-similer-goods-by-open")
    @NotNull
    Observable<E_C_HomeData> listSimilarGoods(
            @Query("appKey") @NotNull String appKey,
            @Query("version") @NotNull String version,
            @Query("id") @NotNull String id,
            @Query("size") @NotNull String size);

    /**
     * Same URL as listSimilarGoods, but the wrapped payload is read as a list of E_C_HomeData.Item
     * rather than one E_C_HomeData.
     */
    @GET("https://openapi.dataoke.com/api/goods/list-similer-goods-by-open")
    @NotNull
    Observable<E_C_RespDTO<List<E_C_HomeData.Item>>> listSimilarGoodsItems(
            @QueryMap @NotNull Map<String, String> params);

    /**
     * The wrapped payload is a single E_C_SearchData.
     */
    @GET("https://openapi.dataoke.com/api/category/get-top100")
    @NotNull
    Observable<E_C_RespDTO<E_C_SearchData>> getTop100Categories(
            @QueryMap @NotNull Map<String, String> params);

    /**
     * The wrapped payload is a list of E_C_EventPrefectureData.
     */
    @GET("https://openapi.dataoke.com/api/category/get-tb-topic-list")
    @NotNull
    Observable<E_C_RespDTO<List<E_C_EventPrefectureData>>> getTbTopicList(
            @QueryMap @NotNull Map<String, String> params);
}
