package app.pet.api;

/**
 * URLs are absolute and span several hosts, so there is no shared base to change.
 */
public interface PetApi {
  /**
   * 获取猫星人数据
   *
   * @param code source请求头
   */
  @o.c.f_2("https://api.petdict.com/api/app/v1/tags/list?name=\u840c\u5ba0\u56fe\u9274&name=\u55b5\u661f\u4eba&type=3")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_CatData>>>
  fetchCatStarTags(@l.c.a.d_2
                   @o.c.i_2("source")
                   final java.lang.String code);

  /**
   * 获取宠物百科资料分类数据
   *
   * @param code source请求头
   */
  @o.c.f_2("https://api.petbang.com/v1/article/keepPetTypeAll")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_ClassifyData>>>
  fetchKeepPetTypes(@l.c.a.d_2
                    @o.c.i_2("source")
                    final java.lang.String code);

  /**
   * 获取Faq分类数据
   *
   * @param code source请求头
   */
  @o.c.f_2("https://api.petbang.com/v1/article/FAQTypes")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_ClassifyData>>>
  fetchFaqTypes(@l.c.a.d_2
                @o.c.i_2("source")
                final java.lang.String code);

  /**
   * 商品搜索
   *
   * @param parameters 请求参数
   */
  @o.c.f_2("https://openapi.dataoke.com/api/goods/get-dtk-search-goods")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.E_C_RespDTO<com.zaltavia.module_pet.data.Pet_StoreData>>
  searchStoreGoods(@l.c.a.d_2
                   @o.c.u
                   final java.util.Map<java.lang.String, java.lang.String> parameters);

  /**
   * 获取商品详情
   *
   * @param parameters 请求参数
   */
  @o.c.f_2("https://openapi.dataoke.com/api/goods/get-goods-details")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.E_C_RespDTO<com.zaltavia.module_pet.data.Pet_GoodsDetailsData>>
  fetchGoodsDetails(@l.c.a.d_2
                    @o.c.u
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
  @o.c.f_2("http://wallpaper.apc.360.cn/index.php")
  @l.c.a.d_2
  i.a.C<com.zaltavia.module_pet.data.Pet_WallpaperListData>
  fetchWallpapers(@l.c.a.d_2
                  @o.c.t("c")
                  final java.lang.String service, @l.c.a.d_2
                  @o.c.t("a")
                  final java.lang.String operation, @l.c.a.d_2
                  @o.c.t("cid")
                  final java.lang.String cid, @l.c.a.d_2
                  @o.c.t("start")
                  final java.lang.String start, @l.c.a.d_2
                  @o.c.t("count")
                  final java.lang.String count, @l.c.a.d_2
                  @o.c.t("from")
                  final java.lang.String rankid);

  /**
   * 获取文章
   *
   * @param servicesource source请求头
   */
  @o.c.f_2("https://www.petbang.com/h5activity/article/index.html#/")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_KeepPetsData>>
  fetchKeepPets(@l.c.a.d_2
                @o.c.i_2("source")
                final java.lang.String servicesource, @l.c.a.d_2
                @o.c.t("id")
                final java.lang.String id, @l.c.a.d_2
                @o.c.t("type")
                final java.lang.String petType);

  /**
   * 获取宠物问答列表数据
   */
  @o.c.f_2("https://api.petbang.com/v1/article/FAQs?petType=3&pageSize=10")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_KeepPetsData>>
  fetchFaqs(@l.c.a.d_2
            @o.c.i_2("source")
            final java.lang.String servicesource, @l.c.a.d_2
            @o.c.t("typeId")
            final java.lang.String typeId, @l.c.a.d_2
            @o.c.t("pageIndex")
            final java.lang.String pageIndex);

  /**
   * 获取文章列表数据
   */
  @o.c.f_2("https://api.petbang.com/v1/article/keepPets?petType=3&pageSize=10")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_KeepPetsData>>
  fetchKeepPetsByType(@l.c.a.d_2
                      @o.c.i_2("source")
                      final java.lang.String servicesource, @l.c.a.d_2
                      @o.c.t("typeId")
                      final java.lang.String typeId, @l.c.a.d_2
                      @o.c.t("pageIndex")
                      final java.lang.String pageIndex);

  /**
   * 获取博客详情数据
   */
  @o.c.f_2("https://api.petdict.com/api/app/v1/blog/detail")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<com.zaltavia.module_pet.data.Pet_DetailsData>>
  fetchBlogDetail(@l.c.a.d_2
                  @o.c.i_2("source")
                  final java.lang.String servicesource, @l.c.a.d_2
                  @o.c.t("id")
                  final java.lang.String id);

  /**
   * 获取汪星人数据
   *
   * @param code source请求头
   */
  @o.c.f_2("https://api.petdict.com/api/app/v1/tags/list?name=\u840c\u5ba0\u56fe\u9274&name=\u6c6a\u661f\u4eba&type=3")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_CatData>>>
  fetchCatTags(@l.c.a.d_2
               @o.c.i_2("source")
               final java.lang.String code);

  /**
   * 获取趣闻列表数据
   *
   * @param code source请求头
   */
  @o.c.f_2("https://api.petdict.com/api/app/v1/blog/list/all?type=2&name=\u8da3\u95fb&page=1&size=20&ioc=0.0&ioc=0.0")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.Pet_RespDTO<java.util.List<com.zaltavia.module_pet.data.Pet_HomeNewData>>>
  fetchHomeBlogs(@l.c.a.d_2
                 @o.c.i_2("source")
                 final java.lang.String code);
}
