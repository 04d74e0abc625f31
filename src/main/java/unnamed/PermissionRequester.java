package unnamed;

/** A screen that asks for runtime permissions on behalf of its views. */
public interface PermissionRequester {
    void requestPermissionsWithCallback(String[] permissionsToRequest);
}
