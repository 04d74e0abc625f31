/*
 * Handles a script engine reload request while holding the ScriptLoader's lock. Only when the
 * loader's state is 0 does it set the state to 2 and start a reload with the stored listener, so
 * two calls of handle cannot both start one.
 */
package unnamed;

import java.util.Map;

/**
 * RequestHandler that handles a js engine reload request
 */
public final class ReloadRequestHandler implements RequestHandler<EventPayload> {

  public final Router router;
  public final ScriptLoader scriptLoader;
  public final ReloadListener reloadListener;
  public final HandlerProvider handlerProvider;

  public ReloadRequestHandler(ScriptLoader scriptLoader,
      ReloadListener reloadListener, Router router, HandlerProvider handlerProvider) {
    this.scriptLoader = scriptLoader;
    this.reloadListener = reloadListener;
    this.router = router;
    this.handlerProvider = handlerProvider;
  }

  @Override public final void handle(EventPayload eventPayload, Map<String, String> partMap) {
    synchronized (ScriptLoader.getLock(scriptLoader)) {
      Logger.debug("JS Engine is requesting an update");
      if (ScriptLoader.getState(scriptLoader) == 0) {
        Logger.debug("Starting reload.");
        ScriptLoader.setState(scriptLoader, 2);
        scriptLoader.reload(reloadListener);
      }
      // Runs whether or not a reload started, registering a fresh handler from the provider on
      // "/requestReload".
      router.register("/requestReload", (RequestHandler) handlerProvider.get());
    }
  }
}
