/*
 * Static helpers for reading DOM trees: attribute lookups with required checks and defaults,
 * searches through direct children by name, trimmed text extraction and schema validation. When a
 * required value is missing, the required variants throw MissingNodeException, either inline or
 * through requireNode. The optional variants return null or a default supplied by the caller.
 * Child searches look only at direct children, never deeper; a name of "*" or null matches a child
 * of any kind, text and comment nodes included. Text lookups use getTrimmedText, so only the
 * element's own text nodes contribute.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class XmlUtil
{
	private static String extension = ".xml";
	
	/**
	 * Returns true only when the attribute exists and StringUtil.isTrue accepts its value. An
	 * absent attribute gives false, the same as a present value that is not true.
	 */
	private static boolean isTrueAttribute(final Node node, final String name)
	{
		if(XmlUtil.hasAttribute(node, name) && StringUtil.isTrue(XmlUtil.getAttribute(node, name)))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * An absent attribute gives false here as well. So when both this method and isFalseAttribute
	 * return false, the attribute is either absent or holds neither kind of value.
	 */
	private static boolean isFalseAttribute(final Node node, final String name)
	{
		if(XmlUtil.hasAttribute(node, name) && StringUtil.isFalse(XmlUtil.getAttribute(node, name)))
		{
			return true;
		}
		return false;
	}
	
    /**
     * Takes any object, so it checks nodes and attribute strings alike. Only null throws; an empty
     * string passes. The message wraps the name in angle brackets, for example "<title>".
     */
    public static void requireNode(final Object value, final String name)
    {
        if(value == null)
            throw new MissingNodeException("missing required node or attribute: <" + name + ">");
    }
	
	/**
	 * Returns null both for a node with no attribute map and for an absent attribute. An attribute
	 * that is present with an empty value gives "", not null.
	 */
	public static String getAttribute(final Node node, final String name)
   	{
		if(node.getAttributes() == null)
			return null;
		final Node namedItem;
		if((namedItem = node.getAttributes().getNamedItem(name)) == null)
			return null;
		return namedItem.getNodeValue();
   	}
	
	private static void setAttribute(final Node node, final String name, final String value)
	{
		// The cast means a node that is not an element throws ClassCastException.
		final Element element = (Element)node;
		element.setAttribute(name, value);
	}
	
	/**
	 * An absent optional attribute gives null. A required one throws before the lookup runs.
	 */
	private static String getAttributeRequired(final Node node, final String name, final boolean required)
	{
		if(required && !XmlUtil.hasAttribute(node, name))
			throw new MissingNodeException("missing required attribute: " + name);
		final String value;
		if((value = XmlUtil.getAttribute(node, name)) == null)
			return null;
		return value;
	}
	
	public static String getStringAttribute(final Node node, final String name, final boolean required, final String defaultValue)
	{
		// The flag decides whether a missing attribute throws; an absent optional attribute gives
		// the last argument.
		if(required && !XmlUtil.hasAttribute(node, name))
			throw new MissingNodeException("missing required attribute: " + name);
		final String value;
		if((value = XmlUtil.getAttribute(node, name)) == null)
		{
			return defaultValue;
		}
		return value;
	}
	
	private static int getIntAttributeDefault(final Node node, final String name)
   	{
		// An optional lookup: an absent or unparsable attribute gives 0.
		return XmlUtil.parseIntAttribute(node, name, false, 0);
   	}
	
   	public static int getIntAttribute(final Node node, final String name, final boolean required)
   	{
		// A missing required attribute throws; a missing optional or unparsable one gives 0.
		return XmlUtil.parseIntAttribute(node, name, required, 0);
   	}
   	
   	/**
   	 * An absent optional attribute or a non-numeric value such as "12a" both give the last
   	 * argument.
   	 */
   	public static int parseIntAttribute(final Node node, final String name, final boolean required, final int defaultValue)
   	{
   		// The required check runs before parsing. So a required attribute that is present but not
   		// numeric does not throw; it falls back to the default.
   		if(required && !XmlUtil.hasAttribute(node, name))
			throw new MissingNodeException("missing required attribute: " + name);
   		final String value;
		if((value = XmlUtil.getAttribute(node, name)) != null)
		{
			try
			{
				// parseInt does not trim spaces, so " 12" gives the default. A value outside the
				// int range also gives the default.
				return Integer.parseInt(value);
			}
			catch(NumberFormatException ex)
			{
				return defaultValue;
			}
		}
   		return defaultValue;
   	}
   	
   	/**
   	 * Names are tried in the given order and the first one present wins. With names ("w", "width")
   	 * and both attributes set, the value of w is returned.
   	 */
   	private static String getFirstAttribute(final Node node, final String... names)
   	{
   		if(node.getAttributes() != null)
   		{
   			for(final String name : names)
   			{
   				final Node namedItem;
   				if((namedItem = node.getAttributes().getNamedItem(name)) != null)
   					return namedItem.getNodeValue();
   			}
   			return null;
   		}
   		return null;
   	}
   	
   	/**
   	 * If no name matches, or the node has no attribute map, the result is null, or when the flag
   	 * is set a MissingNodeException.
   	 */
   	public static String getFirstAttributeValue(final Node node, final boolean required, final String... names)
   	{
   		if(node.getAttributes() != null)
   		{
   			for(final String name : names)
   			{
   				final Node namedItem;
   				if((namedItem = node.getAttributes().getNamedItem(name)) != null)
   					return namedItem.getNodeValue();
   			}
   		}
   		// Reaching this line means no name matched. The message lists every name tried, for
   		// example "missing required attribute: w, width".
   		if(required)
   			throw new MissingNodeException("missing required attribute: " + String.join(", ", names));
   		return null;
   	}
   	
   	private static String getAttributeOrChildTextNull(final Node node, final String name)
   	{
   		// An attribute wins over a child element of the same name. Only when no attribute exists
   		// is the trimmed text of the first such child read.
   		return XmlUtil.hasAttribute(node, name) ? XmlUtil.getAttribute(node, name) : XmlUtil.getChildText(node, name, false);
   	}
   	
   	public static String getAttributeOrChildText(final Node node, final String name, final boolean required)
   	{
   		// When required is set, only the child branch can throw, because the attribute branch is
   		// taken only when the attribute is present.
   		return XmlUtil.hasAttribute(node, name) ? XmlUtil.getAttribute(node, name) : XmlUtil.getChildText(node, name, required);
   	}
   	
   	private static List listAttributes(final Node node)
   	{
   		// Builds "name=value" strings in the order of the attribute map. A DOM attribute map does
   		// not promise document order.
   		final List list = new ArrayList();
   		final NamedNodeMap attributes = node.getAttributes();
   		for(int i = 0; i < attributes.getLength(); ++i)
   		{
   			final Node item = attributes.item(i);
   			list.add(item.getNodeName() + "=" + item.getNodeValue());
   		}
   		return list;
   	}
   	
    private static Node getFirstChildNamed(final Node node, final String name)
    {
        // All matches are collected, but only the first is returned. Names match exactly and
        // case-sensitively; the result is null when no child matches.
        final List list = new ArrayList();
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); ++i) {
            final Node item = childNodes.item(i);
            if (name.equals(item.getNodeName())) {
                list.add(item);
            }
        }
        return list.isEmpty() ? null : (Node)list.get(0);
    }
    
    public static List getChildrenNamed(final Node node, final String... names)
    {
        final List list = new ArrayList();
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); ++i) {
            final Node item = childNodes.item(i);
            // The break ensures each child is added at most once, in document order, even when
            // several of the given names match it.
            for (final String name : names) {
                if (name.equals(item.getNodeName())) {
                    list.add(item);
                    break;
                }
            }
        }
        return list;
    }
	
	private static String getChildTextValue(final Node node, final String name)
	{
		return XmlUtil.getChildText(node, name, false);
	}
    
    public static String getChildText(final Node node, final String name, final boolean required)
    {
        String value = null;
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            final Node item = childNodes.item(i);
            // Only the first matching child counts. A child such as <a>  </a> gives "", which
            // passes the required check; only an absent child throws.
            if (item.getNodeName().equals(name)) {
                value = XmlUtil.getTrimmedText(item, true);
                break;
            }
        }
        if (required)
            XmlUtil.requireNode(value, name);
        return value;
    }
	
    private static Node findRequiredChild(final Node node, final String name, final boolean required)
    {
        final NodeList childNodes = node.getChildNodes();
        Node child = null;
        for (int i = 0; i < childNodes.getLength(); ++i) {
            final Node item = childNodes.item(i);
            // With "*" or null the very first child is taken. In indented XML this is usually a
            // whitespace text node, not an element.
            if ("*".equals(name) || name == null || item.getNodeName().equals(name)) {
                child = item;
                break;
            }
        }
        if (required) {
            // The required check uses the name as given, so a null name produces "<null>" in the
            // message.
            XmlUtil.requireNode(child, name);
        }
        return child;
    }

    public static Node findChild(final Node node, final String name)
    {
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); ++i) {
            final Node item = childNodes.item(i);
            // Same matching as findRequiredChild, but a missing child gives null and never throws.
            if ("*".equals(name) || name == null || item.getNodeName().equals(name))
                return item;
        }
        return null;
    }
    
    private static List findChildren(final Node node, final String name)
    {
        final List list = new ArrayList();
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); ++i) {
            final Node item = childNodes.item(i);
            // Collects every direct child that matches, in document order. With "*" or null, text
            // and comment nodes are included.
            if ("*".equals(name) || name == null || item.getNodeName().equals(name)) {
                list.add(item);
            }
        }
        return list;
    }
    
    private static List getChildrenNamedAny(final Node node, final String... names) {
        final List list = new ArrayList();
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); ++i) {
            final Node item = childNodes.item(i);
            for (final String name : names) {
                // There is no break here, so a child is added once for each name it matches. With
                // names ("a", "*"), each <a> child appears twice.
                if ("*".equals(name) || name == null || item.getNodeName().equals(name)) {
                    list.add(item);
                }
            }
        }
        return list;
    }
	
	private static Element getElementByTagName(final Document document, final String tagName)
   	{
   		final NodeList elementsByTagName;
   		// Searches the whole document, not just direct children, and returns the first element in
   		// document order, or null if none exists.
   		if((elementsByTagName = document.getElementsByTagName(tagName)).getLength() > 0)
   			return (Element)elementsByTagName.item(0);
   		return null;
   	}
	
	private static String getTextContent(final Node node)
	{
		return XmlUtil.getTrimmedText(node, true);
	}
   	
   	public static String getTrimmedText(final Node node, final boolean b)
    {
        // A null node gives "" rather than null, so callers can chain string calls on the result.
        if (node == null)
            return "";
        String s = "";
        final NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); ++i)
        {
            final Node item;
            // Only text nodes count; CDATA sections and text inside nested elements are left out.
            if ((item = childNodes.item(i)).getNodeType() == Node.TEXT_NODE)
            {
                // Text pieces are joined as they are, so "a " followed by " b" keeps its spaces;
                // only the whole text is trimmed.
                s += item.getNodeValue();
            }
        }
        String s2;
        // Every \r is removed and one leading newline is dropped before the final trim. For
        // example, "\r\n a\r\nb " gives "a\nb".
        if ((s2 = s.replace("\r", "")).startsWith("\n"))
        {
            s2 = s2.substring(1);
        }
        return s2.trim();
    }
   	
    public static boolean hasAttribute(final Node node, final String name)
    {
        // An attribute that is present with an empty value counts as present.
        return node.getAttributes().getNamedItem(name) != null;
    }
	
	private static boolean hasAnyAttribute(final Node node, final String... names)
	{
		// With no names given, the loop never runs and the result is false.
		for(final String name : names)
		{
			if(XmlUtil.hasAttribute(node, name))
			{
				return true;
			}
		}
		return false;
	}
    
    private static boolean hasAllAttributes(final Node node, final String... names) {
        final NamedNodeMap attributes = node.getAttributes();
        // With no names given, the result is true. Otherwise it is false at the first missing
        // name.
        for (final String name : names) {
            if (attributes.getNamedItem(name) == null) {
                return false;
            }
        }
        return true;
    }
    
    private static void requireAttributes(final Node node, final String... names) {
        final NamedNodeMap attributes = node.getAttributes();
        // Names are checked in order and the first missing one throws. For example: <item> element
        // requires "id" attribute.
        for (final String name : names) {
            if (attributes.getNamedItem(name) == null) {
                throw new MissingNodeException("<" + node.getNodeName() + "> element requires \"" + name + "\" attribute");
            }
        }
    }
    
    private static void validateAgainstSchema(final String documentFile, final String schemaFile) throws IOException, ParserConfigurationException, SAXException {
        // The schema is compiled from the XSD file on each call. Violations surface as
        // SAXException and unreadable files as IOException.
        final Validator validator = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema(new File(schemaFile)).newValidator();
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets the validator match elements in namespaces against the schema.
        factory.setNamespaceAware(true);
        // keep external entities and DTDs out of the parsed document
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        factory.setExpandEntityReferences(false);
        validator.validate(new DOMSource(factory.newDocumentBuilder().parse(new File(documentFile))));
    }
    
    private static Node findAncestor(Node node, final String name)
    {
        // The search starts with the node itself, so a node that already has the name is returned.
        // Names are compared ignoring case. If no ancestor matches, the walk passes the document
        // root and returns null.
        while (node != null && node.getNodeName() != null && !node.getNodeName().equalsIgnoreCase(name)) {
            node = node.getParentNode();
        }
        return node;
    }
}
