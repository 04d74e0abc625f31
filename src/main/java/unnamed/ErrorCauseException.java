package unnamed;

public class ErrorCauseException extends Exception {

    public ErrorCauseException(Error error) {
        super(error);

        // super must run first, so null is rejected after it. getCause relies on this check.
        if (error == null) {
            throw new NullPointerException("The causing error must not be null");
        }
    }

    @Override
    public Error getCause() {
        // This is safe because we only have one constructor which requires Error
        return (Error) super.getCause();
    }
}
