/*
 * Declares Retrofit endpoints that post a caller-built OkHttp RequestBody with the signature in a
 * sign header, and emit the reply through an RxJava Observable. One returns an ArrayList of
 * NewsData for a category, the other a List of ChannelData, each inside BusDataDTO inside RespDTO.
 */
package app.news.api;

/**
 * Both endpoints carry absolute addresses, so a base URL set on the Retrofit instance does not
 * apply to them. With the RxJava adapter, no request is sent until the returned Observable is
 * subscribed.
 */
public interface NewsApi {
  /**
   * 根据频道id获取对应文章接口
   *
   * @param sign    签名
   * @param reqBody 请求body
   */
  @retrofit2.http.POST("http://news.api.newsservice.example/api/News/getnewsbycategory")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.RespDTO<com.zaltavia.frame.api.dto.BusDataDTO<java.util.ArrayList<com.zaltavia.module_news.data.NewsData>>>>
  fetchNewsByCategory(@org.jetbrains.annotations.NotNull
                      @retrofit2.http.Header("sign")
                      final java.lang.String sign, @org.jetbrains.annotations.NotNull
                      @retrofit2.http.Body
                      final okhttp3.RequestBody reqBody);

  /**
   * 获取新闻频道数据 接口
   *
   * @param sign    签名
   * @param reqBody 请求body
   */
  @retrofit2.http.POST("http://user.api.appservice.example/config/news")
  @org.jetbrains.annotations.NotNull
  io.reactivex.Observable<com.zaltavia.frame.api.dto.RespDTO<com.zaltavia.frame.api.dto.BusDataDTO<java.util.List<com.zaltavia.module_news.data.ChannelData>>>>
  fetchNewsChannels(@org.jetbrains.annotations.NotNull
                    @retrofit2.http.Header("sign")
                    final java.lang.String sign, @org.jetbrains.annotations.NotNull
                    @retrofit2.http.Body
                    final okhttp3.RequestBody reqBody);
}
