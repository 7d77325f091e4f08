package unnamed;

/** The kinds of app link that name an action: one action, or a group of them. */
public enum UrlActionType {
	ACTION, ACTIONGROUP
}
