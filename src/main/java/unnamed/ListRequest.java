package unnamed;

/** What an item list asks for: the children of parentId ("" for the top). */
public final class ListRequest {
	public String parentId = "";
}
