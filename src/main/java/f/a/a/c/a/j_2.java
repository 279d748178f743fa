/*
 * a() returns a fresh f.a.a.a.b.o_2 over the inherited field a, which takes each keyframe's value
 * without blending.
 */
package f.a.a.c.a;

public  class j_2 extends n_2<f.a.a.c.b_2, f.a.a.c.b_2> {


    public j_2(java.util.List<f.a.a.g.a_2<f.a.a.c.b_2>> keyframes) {
        super(keyframes);
    }

    @java.lang.Override
    public f.a.a.a.b.o_2 a() {
        return new f.a.a.a.b.o_2(a);
    }
}
