// Stand-in for the framework's externalizer: reads the definitions file dse.xml (in the folder of
// Settings.getSgmlPath()) and builds data elements, contexts, formats and operations from it.
package com.ibm.dse.base;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Externalizer {
	private static Externalizer instancia;
	private final Element raiz;

	private Externalizer(Element raiz) {
		this.raiz = raiz;
	}

	static synchronized Externalizer getInstance() {
		if (instancia == null) {
			try {
				File f = new File(Settings.getSgmlPath(), "dse.xml");
				instancia = new Externalizer(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement());
			} catch (Exception e) {
				throw new IllegalStateException("No se pueden leer las definiciones: " + e.getMessage(), e);
			}
		}
		return instancia;
	}

	/** A fresh element built from the data definition of that id. */
	public Object convertTagToObject(String tag) throws DSEObjectNotFoundException {
		Element def = definicion(null, tag);
		if (def == null)
			throw new DSEObjectNotFoundException("No existe la definicion " + tag);
		return construir(def);
	}

	/** The top-level definition of that kind (element name, any when null) and id, or null. */
	public Element definicion(String tipo, String id) {
		for (Node n = raiz.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && id.equals(((Element) n).getAttribute("id"))
					&& (tipo == null ? !"context".equals(n.getNodeName()) && !"process".equals(n.getNodeName())
							&& !"operation".equals(n.getNodeName()) && !"om".equals(n.getNodeName())
							&& !"format".equals(n.getNodeName()) : tipo.equals(n.getNodeName())))
				return (Element) n;
		}
		return null;
	}

	/** The collection defined under that id, or an empty one of that name when there is none. */
	public KeyedCollection datos(String id) {
		Element def = id.length() == 0 ? null : definicion("kColl", id);
		return def == null ? new KeyedCollection(id) : (KeyedCollection) construir(def);
	}

	private DataElement construir(Element def) {
		if (def.hasAttribute("refId"))
			return construir(definicion(null, def.getAttribute("refId")));
		String id = def.getAttribute("id");
		if ("field".equals(def.getNodeName()))
			return new DataField(id, def.hasAttribute("value") ? def.getAttribute("value") : null);
		if ("iColl".equals(def.getNodeName()))
			return new IndexedCollection(id, def.getAttribute("elem"));
		KeyedCollection kc = new KeyedCollection(id);
		for (Node n = def.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				kc.addElement(construir((Element) n));
		return kc;
	}
}
