package tj.somon.somontj.domain.profile;

import androidx.annotation.Nullable;

import tj.somon.somontj.domain.entity.Profile;

/**
 * Process-wide holder of the signed-in user's profile, filled by ProfileInteractorImpl when the
 * profile loads. Null while no profile has been loaded.
 */
public final class ProfileCache {

    private static final ProfileCache INSTANCE = new ProfileCache();

    @Nullable
    private volatile Profile profile;

    private ProfileCache() {
    }

    public static ProfileCache getInstance() {
        return INSTANCE;
    }

    @Nullable
    public Profile getProfile() {
        return profile;
    }

    public void setProfile(@Nullable Profile profile) {
        this.profile = profile;
    }
}
