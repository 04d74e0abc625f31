/*
 * Holds an app installation's registration status, ids and tokens, built through an abstract
 * Builder whose concrete form is InstallationEntryImpl.Builder. Each with method copies the entry
 * through toBuilder, sets only the fields tied to one state change, and returns the newly built
 * entry. The status predicates read nothing but the registration status. Entries from newBuilder
 * start at ATTEMPT_MIGRATION with zero expiry and zero creation time.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InstallationEntry {

    static {
        // Builds and discards a default entry when the class loads, so any exception from
        // newBuilder or build surfaces during class initialization.
        newBuilder().build();
    }

    @Nullable
    public abstract String getAuthToken();

    public abstract long getExpiresInSecs();

    @Nullable
    public abstract String getFirebaseInstallationId();

    @Nullable
    public abstract String getFisError();

    @Nullable
    public abstract String getRefreshToken();

    @NonNull
    public abstract InstallationStore.RegistrationStatus getRegistrationStatus();

    public abstract long getTokenCreationEpochInSecs();

    public boolean isRegistrationError() {
        return this.getRegistrationStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR;
    }

    /**
     * True for both NOT_GENERATED and ATTEMPT_MIGRATION, so a fresh entry from newBuilder counts
     * as not generated.
     */
    public boolean isNotGeneratedOrMigrating() {
        return this.getRegistrationStatus() == InstallationStore.RegistrationStatus.NOT_GENERATED ||
                this.getRegistrationStatus() == InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    public boolean isRegistered() {
        return this.getRegistrationStatus() == InstallationStore.RegistrationStatus.REGISTERED;
    }

    public boolean isUnregistered() {
        return this.getRegistrationStatus() == InstallationStore.RegistrationStatus.UNREGISTERED;
    }

    /**
     * Narrower than isNotGeneratedOrMigrating: only ATTEMPT_MIGRATION matches.
     */
    public boolean isMigrating() {
        return this.getRegistrationStatus() == InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    @NonNull
    public abstract Builder toBuilder();

    @NonNull
    public InstallationEntry withAuthToken(@NonNull String authToken,
                                           long expiresInSecs, long tokenCreationEpochInSecs) {
        // Only the auth token, its lifetime and its creation time are set; id, refresh token and
        // status stay as toBuilder copied them.
        Builder builder = this.toBuilder();
        builder.setAuthToken(authToken);
        builder.setExpiresInSecs(expiresInSecs);
        builder.setTokenCreationEpochInSecs(tokenCreationEpochInSecs);
        return builder.build();
    }

    @NonNull
    public InstallationEntry withoutAuthToken() {
        Builder builder = this.toBuilder();
        // Only the token is cleared; expiry and creation time keep their previous values.
        builder.setAuthToken(null);
        return builder.build();
    }

    @NonNull
    public InstallationEntry withRegistrationError(@NonNull String fisError) {
        Builder builder = this.toBuilder();
        // Error text and REGISTER_ERROR are set together so isRegistrationError turns true; id and
        // tokens are not touched.
        builder.setFisError(fisError);
        builder.setRegistrationStatus(InstallationStore.RegistrationStatus.REGISTER_ERROR);
        return builder.build();
    }

    @NonNull
    public InstallationEntry withNotGenerated() {
        Builder builder = this.toBuilder();
        // Only the status changes; id, tokens and any error text are carried over from toBuilder.
        builder.setRegistrationStatus(InstallationStore.RegistrationStatus.NOT_GENERATED);
        return builder.build();
    }

    @NonNull
    public InstallationEntry withRegistered(
            @NonNull String firebaseInstallationId, @NonNull String refreshToken,
            long tokenCreationEpochInSecs, @Nullable String authToken,
            long expiresInSecs) {
        // Every field except fisError is set here, so fisError keeps whatever value toBuilder
        // copied; authToken, unlike the other strings, may be null.
        Builder builder = this.toBuilder();
        builder.setFirebaseInstallationId(firebaseInstallationId);
        builder.setRegistrationStatus(InstallationStore.RegistrationStatus.REGISTERED);
        builder.setAuthToken(authToken);
        builder.setRefreshToken(refreshToken);
        builder.setExpiresInSecs(expiresInSecs);
        builder.setTokenCreationEpochInSecs(tokenCreationEpochInSecs);
        return builder.build();
    }

    @NonNull
    public InstallationEntry withUnregistered(@NonNull String firebaseInstallationId) {
        // Records the id with UNREGISTERED status; tokens are not cleared.
        Builder builder = this.toBuilder();
        builder.setFirebaseInstallationId(firebaseInstallationId);
        builder.setRegistrationStatus(InstallationStore.RegistrationStatus.UNREGISTERED);
        return builder.build();
    }

    @NonNull
    public static Builder newBuilder() {
        // Creation time and expiry start at 0 and status at ATTEMPT_MIGRATION; id, tokens and
        // error are left to the builder's own defaults.
        return new InstallationEntryImpl.Builder()
                .setTokenCreationEpochInSecs(0)
                .setRegistrationStatus(InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION)
                .setExpiresInSecs(0);
    }

    /**
     * Setters return the Builder so calls chain, as newBuilder does; build produces the entry.
     */
    public static abstract class Builder {

        @NonNull
        public abstract InstallationEntry build();

        @NonNull
        public abstract Builder setAuthToken(@Nullable String authToken);

        @NonNull
        public abstract Builder setExpiresInSecs(long expiresInSecs);

        @NonNull
        public abstract Builder setFirebaseInstallationId(@NonNull String firebaseInstallationId);

        @NonNull
        public abstract Builder setFisError(@Nullable String fisError);

        @NonNull
        public abstract Builder setRefreshToken(
                @Nullable String refreshToken);

        @NonNull
        public abstract Builder setRegistrationStatus(@NonNull InstallationStore.RegistrationStatus registrationStatus);

        @NonNull
        public abstract Builder setTokenCreationEpochInSecs(long tokenCreationEpochInSecs);
    }
}
