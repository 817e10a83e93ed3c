/*
 * Combines user settings and a profile into one pair, through a two-argument function object
 * usable wherever such a combiner is expected.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.retrofit.response.UserSettings

private object UserSettingsProfilePair : (UserSettings, Profile) -> Pair<UserSettings, Profile> {
    /**
     * The pair keeps settings first and profile second, matching the argument order.
     */
    override fun invoke(userSettings: UserSettings, profile: Profile): Pair<UserSettings, Profile> =
        userSettings to profile
}
