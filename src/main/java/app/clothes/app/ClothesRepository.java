/*
 * Clothes repository with no requests of its own; it only hands the nullable application to
 * BaseApiRepository.
 */
package app.clothes.app;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import org.jetbrains.annotations.Nullable;

public final class ClothesRepository extends BaseApiRepository {

    public ClothesRepository(@Nullable Application application) {
        super(application);
    }
}
