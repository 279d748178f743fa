/*
 * Parcelable creator that rebuilds LottieAnimationView.SavedState from a parcel, and whose
 * newArray only allocates an array of the given size with every slot null.
 */
package f.a.a;

public  class o_2 implements android.os.Parcelable.Creator<com.airbnb.lottie.LottieAnimationView.SavedState> {


    @java.lang.Override
    public com.airbnb.lottie.LottieAnimationView.SavedState createFromParcel(android.os.Parcel in) {
        return new com.airbnb.lottie.LottieAnimationView.SavedState(in);
    }

    @java.lang.Override
    public com.airbnb.lottie.LottieAnimationView.SavedState[] newArray(int size) {
        return new com.airbnb.lottie.LottieAnimationView.SavedState[size];
    }
}
