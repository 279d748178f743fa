/*
 * Empty interface whose RestrictTo annotation limits its use to within the library.
 */
package f.a.a.c.a;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface o_2 {
}
