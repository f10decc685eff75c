package app.credentials2;

/**
 * Empty placeholder class.
 */
public final class CredentialPlaceholderX0 {
}
