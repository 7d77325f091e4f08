package unnamed;

/**
 * What a link in a content page asks for: another page of the app (reload with its url and
 * NavID), an action by number, or an original web address that loads as it is.
 */
public final class UrlAction {
	public boolean isOrgUrl;
	public boolean reload;
	public String url = "";
	public String navId = "";
	public String param = "";
	public UrlActionType type;
}
