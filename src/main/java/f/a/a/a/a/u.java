/*
 * Keeps a single reusable Path in field a and rebuilds it lazily. getPath returns it unchanged
 * while f_4 is set; otherwise it resets the path, copies e.f() into it with the even-odd fill
 * rule, passes it to g, and sets f_4. a() clears f_4 and calls invalidateSelf on d, so the next
 * getPath rebuilds the path. The constructor registers this object with e, and the list method
 * registers it with each qualifying w item.
 */
package f.a.a.a.a;

import android.graphics.Path;

import app.lottie.parcel.Z;

public  class u implements p, f.a.a.a.b.b_2.a_2 {


    @java.lang.Override
    public void a() {
        b();
    }

    private void b() {
        f_4 = false;
        d.invalidateSelf();
    }

    @java.lang.Override
    public String getName() {
        return b;
    }

    @java.lang.Override
    public Path getPath() {
        if (f_4) {
            return a;
        }

        a.reset();

        // When c is true, the path is returned empty but still marked cached, so later calls skip
        // e until a() clears the flag.
        if (c) {
            f_4 = true;
            return a;
        }

        a.set(e.f());
        a.setFillType(Path.FillType.EVEN_ODD);
        g.a(a);
        f_4 = true;
        return a;
    }

    @java.lang.Override
    public void a(java.util.List<d_2> content, java.util.List<d_2> contentsBefore) {
        {
            int i = 0;
            while (i < content.size()) {
                {
                    d_2 item = content.get(i);
                    if (item instanceof w) {
                        w trimPath = ((w) (item));
                        // Only w items whose e() equals SIMULTANEOUSLY are passed to g and given
                        // this object; any other content is skipped.
                        if (trimPath.e() == f.a.a.c.b.r.a_2.SIMULTANEOUSLY) {
                            g.a(trimPath);
                            trimPath.a(this);
                        }
                    }
                }
                i++;
            }
        }
    }

    public final String b;

    public final boolean c;

    public final Z d;

    public final f.a.a.a.b.b_2<?, Path> e;

    public final Path a = new Path();

    public c_2 g = new c_2();

    public boolean f_4;

    public u(Z lottieDrawable, f.a.a.c.c.c_2 layer, f.a.a.c.b.o_2 shapePath) {
        super();
        b = shapePath.a();
        c = shapePath.c();
        d = lottieDrawable;
        e = shapePath.b().a();
        layer.a(e);
        e.a(this);
    }
}
