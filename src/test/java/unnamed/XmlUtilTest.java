/*
 * Parses small XML strings with the JDK DOM parser and checks XmlUtil's readers for attributes and
 * child elements. The tests cover default values and the MissingNodeException thrown when a
 * required node or attribute is absent.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlUtilTest {

	static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement();
	}

	@Test
	public void readsAttributesAndChildren() throws Exception {
		Element r = parse("<r n='5' x='12a' s='v'><a>1</a><b> two </b><c/><a>3</a></r>");
		// Collects children named a or b in document order, skipping c: a, b, a.
		List<?> ab = XmlUtil.getChildrenNamed(r, "a", "b");
		assertEquals(3, ab.size());
		assertEquals("b", ((Node) ab.get(1)).getNodeName());
		assertEquals(5, XmlUtil.getIntAttribute(r, "n", true));
		// "12a" is not a whole number, so the default 9 comes back, just as it does for the absent
		// q.
		assertEquals(9, XmlUtil.parseIntAttribute(r, "x", false, 9));
		assertEquals(9, XmlUtil.parseIntAttribute(r, "q", false, 9));
		assertEquals("v", XmlUtil.getStringAttribute(r, "s", true, "d"));
		assertEquals("d", XmlUtil.getStringAttribute(r, "q", false, "d"));
		// Child text comes back trimmed: " two " gives "two".
		assertEquals("two", XmlUtil.getChildText(r, "b", true));
	}

	@Test
	public void missingRequiredNodeOrAttributeThrows() throws Exception {
		Element r = parse("<r/>");
		// Each call asks for an absent required item. The loop fails if any call returns without
		// throwing MissingNodeException.
		Runnable[] calls = {
			() -> XmlUtil.getIntAttribute(r, "q", true),
			() -> XmlUtil.getStringAttribute(r, "q", true, "d"),
			() -> XmlUtil.getChildText(r, "q", true),
			() -> XmlUtil.getAttributeOrChildText(r, "q", true),
			() -> XmlUtil.getFirstAttributeValue(r, true, "q", "p"),
			() -> XmlUtil.requireNode(null, "q"),
		};
		for (Runnable c : calls) {
			try {
				c.run();
				fail();
			} catch (MissingNodeException expected) {
			}
		}
		// When the attribute is absent and not required, it reads as 0.
		assertEquals(0, XmlUtil.getIntAttribute(r, "q", false));
	}
}
