package injection;

/**
 * Entry point of the app graph; nothing calls a member of its own on it.
 */
public interface InjectionEntryPoint {
}
