/*
 * Declares one request bound to a fixed question-search address, taking two string-to-string maps
 * named header and query that the caller fills completely.
 */
package app.partTime.qa;

import java.util.Map;

/**
 * The result is typed over Q_A_Data, and nothing in this interface adds entries to either map.
 */
public interface QaApi {
  /**
   * @param header 请求头
   * @param query  请求参数
   */
  @o.c.f_2("https://www.wukong.com/wenda/web/search/brow/")
  @l.c.a.d_2
  i.a.C<com.zaltavia.module_part_time.data.Q_A_Data> fetchBrowsedQuestions(@l.c.a.d_2
                                                                        @o.c.j_2
                                                                        final Map<java.lang.String, java.lang.String> header, @l.c.a.d_2
                                                                        @o.c.u
                                                                        final java.util.Map<java.lang.String, java.lang.String> query);
}
