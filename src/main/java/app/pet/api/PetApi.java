/*
 * Declares the Retrofit endpoints behind the pet module, each returning an RxJava Observable that
 * sends its request only when subscribed. Every call wrapped in Pet_RespDTO passes a source header
 * value, whether it returns tag lists, category lists, article pages or blog details. The two
 * goods calls instead send a caller-built query map and return E_C_RespDTO. The wallpaper call
 * sends six named query strings and returns Pet_WallpaperListData with no wrapper. Every address
 * is absolute, so a base URL set on the Retrofit instance never applies.
 */
package app.pet.api;

/**
 * Retrofit appends passed query values after any fixed ones already written in an address.
 * fetchFaqs and fetchKeepPetsByType fix petType and pageSize in their addresses, so callers supply
 * only typeId and pageIndex. fetchHomeBlogs fixes page and size entirely, so it always requests
 * the same first page of 20. Every query value is a String, so numeric paging such as a wallpaper
 * start of 0 and count of 20 must be converted by the caller. fetchCatStarTags and fetchDogTags
 * differ only in one fixed query value and share Pet_CatData as their result.
 */
public interface PetApi {
  /**
   * 获取猫星人数据
   *
   * @param code source请求头
   */
  @retrofit2.http.GET("https://api.petdict.com/api/app/v1/tags/list?name=\u840c\u5ba0\u56fe\u9274&name=\u55b5\u661f\u4eba&type=3")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_CatData>>>
  fetchCatStarTags(@org.jetbrains.annotations.NotNull
                   @retrofit2.http.Header("source")
                   final java.lang.String code);

  /**
   * 获取宠物百科资料分类数据
   *
   * @param code source请求头
   */
  @retrofit2.http.GET("https://api.petbang.com/v1/article/keepPetTypeAll")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_ClassifyData>>>
  fetchKeepPetTypes(@org.jetbrains.annotations.NotNull
                    @retrofit2.http.Header("source")
                    final java.lang.String code);

  /**
   * 获取Faq分类数据
   *
   * @param code source请求头
   */
  @retrofit2.http.GET("https://api.petbang.com/v1/article/FAQTypes")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_ClassifyData>>>
  fetchFaqTypes(@org.jetbrains.annotations.NotNull
                @retrofit2.http.Header("source")
                final java.lang.String code);

  /**
   * 商品搜索
   *
   * @param parameters 请求参数
   */
  @retrofit2.http.GET("https://openapi.dataoke.com/api/goods/get-dtk-search-goods")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.E_C_RespDTO<com.zaltavia.module_pet.data.Pet_StoreData>>
  searchStoreGoods(@org.jetbrains.annotations.NotNull
                   @retrofit2.http.QueryMap
                   final java.util.Map<java.lang.String, java.lang.String> parameters);

  /**
   * 获取商品详情
   *
   * @param parameters 请求参数
   */
  @retrofit2.http.GET("https://openapi.dataoke.com/api/goods/get-goods-details")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.E_C_RespDTO<com.zaltavia.module_pet.data.Pet_GoodsDetailsData>>
  fetchGoodsDetails(@org.jetbrains.annotations.NotNull
                    @retrofit2.http.QueryMap
                    final java.util.Map<java.lang.String, java.lang.String> parameters);

  /**
   * 获取壁纸列表数据
   *
   * @param service   服务
   * @param operation 操作
   * @param start     从第几条开始获取
   * @param count     每页获取的数据个数
   * @param rankid    渠道来源
   */
  @retrofit2.http.GET("http://wallpaper.apc.360.cn/index.php")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.module_pet.data.Pet_WallpaperListData>
  fetchWallpapers(@org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("c")
                  final java.lang.String service, @org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("a")
                  final java.lang.String operation, @org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("cid")
                  final java.lang.String cid, @org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("start")
                  final java.lang.String start, @org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("count")
                  final java.lang.String count, @org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("from")
                  final java.lang.String rankid);

  /**
   * 获取文章
   *
   * @param servicesource source请求头
   */
  @retrofit2.http.GET("https://www.petbang.com/h5activity/article/index.html#/")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_KeepPetsData>>
  fetchKeepPets(@org.jetbrains.annotations.NotNull
                @retrofit2.http.Header("source")
                final java.lang.String servicesource, @org.jetbrains.annotations.NotNull
                @retrofit2.http.Query("id")
                final java.lang.String id, @org.jetbrains.annotations.NotNull
                @retrofit2.http.Query("type")
                final java.lang.String petType);

  /**
   * 获取宠物问答列表数据
   */
  @retrofit2.http.GET("https://api.petbang.com/v1/article/FAQs?petType=3&pageSize=10")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_KeepPetsData>>
  fetchFaqs(@org.jetbrains.annotations.NotNull
            @retrofit2.http.Header("source")
            final java.lang.String servicesource, @org.jetbrains.annotations.NotNull
            @retrofit2.http.Query("typeId")
            final java.lang.String typeId, @org.jetbrains.annotations.NotNull
            @retrofit2.http.Query("pageIndex")
            final java.lang.String pageIndex);

  /**
   * 获取文章列表数据
   */
  @retrofit2.http.GET("https://api.petbang.com/v1/article/keepPets?petType=3&pageSize=10")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_KeepPetsData>>
  fetchKeepPetsByType(@org.jetbrains.annotations.NotNull
                      @retrofit2.http.Header("source")
                      final java.lang.String servicesource, @org.jetbrains.annotations.NotNull
                      @retrofit2.http.Query("typeId")
                      final java.lang.String typeId, @org.jetbrains.annotations.NotNull
                      @retrofit2.http.Query("pageIndex")
                      final java.lang.String pageIndex);

  /**
   * 获取博客详情数据
   */
  @retrofit2.http.GET("https://api.petdict.com/api/app/v1/blog/detail")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_DetailsData>>
  fetchBlogDetail(@org.jetbrains.annotations.NotNull
                  @retrofit2.http.Header("source")
                  final java.lang.String servicesource, @org.jetbrains.annotations.NotNull
                  @retrofit2.http.Query("id")
                  final java.lang.String id);

  /**
   * 获取汪星人数据
   *
   * @param code source请求头
   */
  @retrofit2.http.GET("https://api.petdict.com/api/app/v1/tags/list?name=\u840c\u5ba0\u56fe\u9274&name=\u6c6a\u661f\u4eba&type=3")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_CatData>>>
  fetchDogTags(@org.jetbrains.annotations.NotNull
               @retrofit2.http.Header("source")
               final java.lang.String code);

  /**
   * 获取趣闻列表数据
   *
   * @param code source请求头
   */
  @retrofit2.http.GET("https://api.petdict.com/api/app/v1/blog/list/all?type=2&name=\u8da3\u95fb&page=1&size=20&ioc=0.0&ioc=0.0")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_HomeNewData>>>
  fetchHomeBlogs(@org.jetbrains.annotations.NotNull
                 @retrofit2.http.Header("source")
                 final java.lang.String code);
}
