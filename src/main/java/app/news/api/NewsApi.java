package app.news.api;

/**
 * Both calls use fixed absolute URLs on separate hosts, so moving an endpoint means editing its
 * annotation here.
 */
public interface NewsApi {
  /**
   * 根据频道id获取对应文章接口
   *
   * @param sign    签名
   * @param reqBody 请求body
   */
  @o.c.o_2("http://news.api.newsservice.example/api/News/getnewsbycategory")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.RespDTO<com.zaltavia.frame.api.dto.BusDataDTO<java.util.ArrayList<com.zaltavia.module_news.data.NewsData>>>>
  fetchNewsByCategory(@l.c.a.d_2
                      @o.c.i_2("sign")
                      final java.lang.String sign, @l.c.a.d_2
                      @o.c.a_2
                      final okhttp3.RequestBody reqBody);

  /**
   * 获取新闻频道数据 接口
   *
   * @param sign    签名
   * @param reqBody 请求body
   */
  @o.c.o_2("http://user.api.appservice.example/config/news")
  @l.c.a.d_2
  i.a.C<com.zaltavia.frame.api.dto.RespDTO<com.zaltavia.frame.api.dto.BusDataDTO<java.util.List<com.zaltavia.module_news.data.ChannelData>>>>
  fetchNewsChannels(@l.c.a.d_2
                    @o.c.i_2("sign")
                    final java.lang.String sign, @l.c.a.d_2
                    @o.c.a_2
                    final okhttp3.RequestBody reqBody);
}
