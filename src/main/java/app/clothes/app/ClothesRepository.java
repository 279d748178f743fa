package app.clothes.app;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import org.jetbrains.annotations.Nullable;

public final class ClothesApplication extends BaseApiRepository {

    public ClothesApplication(@Nullable Application application) {
        super(application);
    }
}
