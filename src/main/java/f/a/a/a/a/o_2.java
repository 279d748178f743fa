/*
 * Empty interface with no members, implemented by l_2 in f.a.a.c.a as a tag.
 */
package f.a.a.a.a;

public interface o_2 {
}
