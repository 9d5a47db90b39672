/*
 * Builds a model of a diagram layout from an already parsed JSON object: a version string plus a
 * list of diagrams, each with a name, a default flag, table names and a layout of positioned
 * nodes. The constructor walks the JSON top-down: each Diagram builds its Layout, and each Layout
 * builds its Node objects. Diagram, Layout and Node are inner classes, so they can only be created
 * through an enclosing DiagramLayout instance. Every numeric node value goes through the shared
 * parseDouble, which accepts integer or decimal JSON numbers. Missing entries fall back to
 * defaults instead of failing.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class DiagramLayout {

	private String version;
	private List<Diagram> diagrams = new ArrayList<>();

	/**
	 * A "diagrams" value that is not a JSON array leaves the list empty. Each array element must
	 * be a JSON object, because it is cast without a check.
	 */
	public DiagramLayout(JSONObject diagramLayout) {

		version = (String) diagramLayout.get("version");

		Object obj = diagramLayout.get("diagrams");
		if (obj instanceof JSONArray) {
			JSONArray diagramsArray = (JSONArray) obj;
			for (Object object : diagramsArray) {
				Diagram diagram = new Diagram((JSONObject) object);
				diagrams.add(diagram);
			}
		}
	}

	/**
	 * json-simple returns integer literals as Long and decimals as Double, so both types are
	 * accepted. For example, "x": 120 gives 120.0 and "x": 12.5 gives 12.5. A missing key or any
	 * other type gives 0.
	 */
	private static double parseDouble(JSONObject jsonObject, String key) {
		double value = 0;
		Object obj = jsonObject.get(key);
		if (obj instanceof Double) {
			value = (Double) obj;
		}
		else if (obj instanceof Long) {
			value = ((Long) obj).doubleValue();
		}
		return value;
	}

	public class Diagram {

		private String name;
		private boolean isDefault;
		private List<String> tables = new ArrayList<>();
		private Layout layout;

		/**
		 * isDefault is true only when the JSON holds a boolean true. Non-string entries in
		 * "tables" are dropped, so ["Sales", 3] yields ["Sales"].
		 */
		public Diagram(JSONObject jsonDiagram) {
			name = (String) jsonDiagram.get("name");
			Object obj = jsonDiagram.get("isDefault");
			if (obj instanceof Boolean) {
				isDefault = (Boolean) obj;
			}
			else {
				isDefault = false;
			}

			obj = jsonDiagram.get("tables");
			if (obj instanceof JSONArray) {
				JSONArray tablesArray = (JSONArray) obj;
				for (Object object : tablesArray) {
					if (object instanceof String) {
						tables.add((String) object);
					}
				}
			}

			obj = jsonDiagram.get("layout");
			if (obj instanceof JSONObject) {
				layout = new Layout((JSONObject) obj);
			}

			// Without a layout object, the nodes may be listed directly on the diagram
			obj = jsonDiagram.get("nodes");
			// A "layout" object takes precedence: if both it and a direct "nodes" array exist, the
			// direct array is ignored. If neither exists, layout stays null, so callers of
			// getLayout must handle null.
			if (obj instanceof JSONArray && layout == null) {
				layout = new Layout();
				JSONArray nodesArray = (JSONArray) obj;
				for (Object object : nodesArray) {
					if (object instanceof JSONObject) {
						Node node = new Node((JSONObject) object);
						layout.addNode(node);
					}
				}
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isDefault() {
			return isDefault;
		}

		public void setDefault(boolean aDefault) {
			isDefault = aDefault;
		}

		public List<String> getTables() {
			return tables;
		}

		public void setTables(List<String> tables) {
			this.tables = tables;
		}

		public Layout getLayout() {
			return layout;
		}

		public void setLayout(Layout layout) {
			this.layout = layout;
		}
	}

	public class Layout {

		private List<Node> nodes = new ArrayList<>();

		/**
		 * Starts with an empty node list, which the Diagram constructor fills through addNode when
		 * the nodes sit directly on the diagram.
		 */
		public Layout() {
		}

		public Layout(JSONObject jsonLayout) {
			Object obj = jsonLayout.get("nodes");
			if (obj instanceof JSONArray) {
				JSONArray nodesArray = (JSONArray) obj;
				for (Object object : nodesArray) {
					if (object instanceof JSONObject) {
						Node node = new Node((JSONObject) object);
						nodes.add(node);
					}
				}
			}
		}

		public List<Node> getNodes() {
			return nodes;
		}

		public void setNodes(List<Node> nodes) {
			this.nodes = nodes;
		}

		public void addNode(Node node) {
			nodes.add(node);
		}
	}

	public class Node {

		private double width;
		private double height;
		private double left;
		private double top;
		private String nodeIndex;
		/**
		 * Defaults to true and changes only when the JSON holds a boolean "layedOut".
		 */
		private boolean layedOut = true;

		/**
		 * The position comes from a nested "location" object {x, y} when present, otherwise from
		 * flat "left" and "top" keys. The size follows the same rule with "size" {width, height}.
		 * The two checks are independent, so a node may combine a location object with flat width
		 * and height keys.
		 */
		public Node(JSONObject nodeObject) {

			Object obj = nodeObject.get("location");
			if (obj instanceof JSONObject) {
				left = DiagramLayout.parseDouble((JSONObject) obj, "x");
				top = DiagramLayout.parseDouble((JSONObject) obj, "y");
			}
			else {
				left = DiagramLayout.parseDouble(nodeObject, "left");
				top = DiagramLayout.parseDouble(nodeObject, "top");
			}

			obj = nodeObject.get("size");
			if (obj instanceof JSONObject) {
				width = DiagramLayout.parseDouble((JSONObject) obj, "width");
				height = DiagramLayout.parseDouble((JSONObject) obj, "height");
			}
			else {
				width = DiagramLayout.parseDouble(nodeObject, "width");
				height = DiagramLayout.parseDouble(nodeObject, "height");
			}

			// Null when the key is absent.
			nodeIndex = (String) nodeObject.get("nodeIndex");

			obj = nodeObject.get("layedOut");
			if (obj instanceof Boolean) {
				layedOut = (Boolean) obj;
			}
		}

		public double getWidth() {
			return width;
		}

		public void setWidth(double width) {
			this.width = width;
		}

		public double getHeight() {
			return height;
		}

		public void setHeight(double height) {
			this.height = height;
		}

		public double getLeft() {
			return left;
		}

		public void setLeft(double left) {
			this.left = left;
		}

		public double getTop() {
			return top;
		}

		public void setTop(double top) {
			this.top = top;
		}

		public String getNodeIndex() {
			return nodeIndex;
		}

		public void setNodeIndex(String nodeIndex) {
			this.nodeIndex = nodeIndex;
		}

		public boolean isLayedOut() {
			return layedOut;
		}

		public void setLayedOut(boolean layedOut) {
			this.layedOut = layedOut;
		}
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returns the live list, so changes made by callers affect this object.
	 */
	public List<Diagram> getDiagrams() {
		return diagrams;
	}

	public void setDiagrams(List<Diagram> diagrams) {
		this.diagrams = diagrams;
	}
}
