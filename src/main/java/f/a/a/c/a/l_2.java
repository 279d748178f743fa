/*
 * Holds nine transform components, any of which may be null, fixed at construction and read back
 * through getters b() to j(). a() passes this object to a new p, while the two-argument a always
 * returns null, so no content item is ever built from the given drawable or layer.
 */
package f.a.a.c.a;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import app.lottie.parcel.Z;
import app.lottie.animation.p;

public  class l_2 implements f.a.a.a.a.o_2, f.a.a.c.b.b_2 {


    public p a() {
        return new p(this);
    }

    @Nullable
    public e_2 b() {
        return a;
    }

    @Nullable
    public b_2 c() {
        return i;
    }

    @Nullable
    public d_2 d() {
        return e;
    }

    @Nullable
    public m_2<PointF, PointF> e() {
        return b;
    }

    @Nullable
    public b_2 f() {
        return d;
    }

    @Nullable
    public g_2 g() {
        return c;
    }

    @Nullable
    public b_2 h() {
        return f;
    }

    @Nullable
    public b_2 i() {
        return g;
    }

    @Nullable
    public b_2 j() {
        return h;
    }

    @Nullable
    @java.lang.Override
    public f.a.a.a.a.d_2 a(Z lottieDrawable, f.a.a.c.c.c_2 layer) {
        return null;
    }

    @Nullable
    public final e_2 a;

    @Nullable
    public final m_2<PointF, PointF> b;

    @Nullable
    public final g_2 c;

    @Nullable
    public final b_2 d;

    @Nullable
    public final d_2 e;

    @Nullable
    public final b_2 h;

    @Nullable
    public final b_2 i;

    @Nullable
    public final b_2 f;

    @Nullable
    public final b_2 g;

    /**
     * The no-argument form leaves all nine components null, which every getter then returns.
     */
    public l_2() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from the field letters: skewAngle goes to h, startOpacity to i,
     * opacity to f and endOpacity to g. As a result, getter c() yields startOpacity, h() yields
     * opacity, i() yields endOpacity and j() yields skewAngle, while b(), e(), g(), f() and d()
     * yield anchor point, position, scale, rotation and skew.
     */
    public l_2(@Nullable
               e_2 anchorPoint, @Nullable
               m_2<PointF, PointF> position, @Nullable
               g_2 scale, @Nullable
               b_2 rotation, @Nullable
               d_2 skew, @Nullable
               b_2 skewAngle, @Nullable
               b_2 startOpacity, @Nullable
               b_2 opacity, @Nullable
               b_2 endOpacity) {
        super();
        this.a = anchorPoint;
        this.b = position;
        this.c = scale;
        this.d = rotation;
        this.e = skew;
        this.h = skewAngle;
        this.i = startOpacity;
        this.f = opacity;
        this.g = endOpacity;
    }
}
