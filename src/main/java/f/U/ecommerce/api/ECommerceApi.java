package f.U.ecommerce.api;

import com.zaltavia.frame.api.dto.E_C_RespDTO;
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData;
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData;
import com.zaltavia.module_e_commerce.data.E_C_HomeData;
import com.zaltavia.module_e_commerce.data.E_C_SearchData;
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData;

import i.a.C;

import java.util.List;
import java.util.Map;

import l.c.a.d_2;

import o.c.f_2;
import o.c.t;
import o.c.u;

/**
 * Every endpoint is an absolute URL on one host. Methods differ in whether parameters are fixed
 * arguments or a map the caller builds.
 */
public interface ECommerceApi {
    /**
     * Same URL as getGoodsListPaged. This form fixes all 26 filters as arguments and returns the
     * body without E_C_RespDTO.
     */
    @f_2("https://openapi.dataoke.com/api/goods/get-goods-list")
    @d_2
    C<E_C_HomeData> getGoodsList(
            @t("appKey") @d_2 String appKey,
            @t("version") @d_2 String version,
            @t("pageId") @d_2 String pageId,
            @t("pageSize") @d_2 String pageSize,
            @t("sort") @d_2 String sort,
            @t("cids") @d_2 String cids,
            @t("subcid") @d_2 String subcid,
            @t("specialId") @d_2 String specialId,
            @t("juHuaSuan") @d_2 String juHuaSuan,
            @t("taoQiangGou") @d_2 String taoQiangGou,
            @t("tmall") @d_2 String tmall,
            @t("tchaoshi") @d_2 String tchaoshi,
            @t("goldSeller") @d_2 String goldSeller,
            @t("haitao") @d_2 String haitao,
            @t("pre") @d_2 String pre,
            @t("preSale") @d_2 String preSale,
            @t("brand") @d_2 String brand,
            @t("brandIds") @d_2 String brandIds,
            @t("priceLowerLimit") @d_2 String priceLowerLimit,
            @t("priceUpperLimit") @d_2 String priceUpperLimit,
            @t("couponPriceLowerLimit") @d_2 String couponPriceLowerLimit,
            @t("commissionRateLowerLimit") @d_2 String commissionRateLowerLimit,
            @t("monthSalesLowerLimit") @d_2 String monthSalesLowerLimit,
            @t("freeshipRemoteDistrict") @d_2 String freeshipRemoteDistrict,
            @t("directCommissionType") @d_2 String directCommissionType,
            @t("choice") @d_2 String choice);

    /**
     * Map forms carry whatever keys the caller builds; this interface adds none of its own.
     */
    @f_2("https://openapi.dataoke.com/api/goods/get-goods-details")
    @d_2
    C<E_C_RespDTO<E_M_GoodsDetailsData>> getGoodsDetails(
            @u @d_2 Map<String, String> params);

    @f_2("https://openapi.dataoke.com/api/goods/get-dtk-search-goods")
    @d_2
    C<E_C_RespDTO<E_C_HomeData>> searchDtkGoods(
            @u @d_2 Map<String, String> params);

    /**
     * Wrapped in E_C_RespDTO, unlike getGoodsList on the same URL.
     */
    @f_2("https://openapi.dataoke.com/api/goods/get-goods-list")
    @d_2
    C<E_C_RespDTO<E_C_HomeData>> getGoodsListPaged(
            @u @d_2 Map<String, String> params);

    @f_2("https://openapi.dataoke.com/api/category/get-super-category")
    @d_2
    C<E_C_RespDTO<List<E_C_ClassfyData>>> getSuperCategories(
            @u @d_2 Map<String, String> params);

    /**
     * Same URL as listSimilarGoodsItems, but parsed as E_C_HomeData rather than as a wrapped list
     * of items.
     */
    @f_2("https://openapi.dataoke.com/api/goods/list-similer-goods-by-open")
    @d_2
    C<E_C_HomeData> listSimilarGoods(
            @t("appKey") @d_2 String appKey,
            @t("version") @d_2 String version,
            @t("id") @d_2 String id,
            @t("size") @d_2 String size);

    /**
     * The response is a list of E_C_HomeData.Item inside E_C_RespDTO.
     */
    @f_2("https://openapi.dataoke.com/api/goods/list-similer-goods-by-open")
    @d_2
    C<E_C_RespDTO<List<E_C_HomeData.Item>>> listSimilarGoodsItems(
            @u @d_2 Map<String, String> params);

    @f_2("https://openapi.dataoke.com/api/category/get-top100")
    @d_2
    C<E_C_RespDTO<E_C_SearchData>> getTop100Categories(
            @u @d_2 Map<String, String> params);

    @f_2("https://openapi.dataoke.com/api/category/get-tb-topic-list")
    @d_2
    C<E_C_RespDTO<List<E_C_EventPrefectureData>>> getTbTopicList(
            @u @d_2 Map<String, String> params);
}
