package jv.function;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import jv.number.PuDouble;
import jv.object.PsObject;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Stand-in for the viewer library: expressions of named variables and parameters, evaluated
 * with exp4j.
 */
public class PuFunction extends PsObject {
	protected String[] m_variables;
	protected String[] m_expressionNames;
	protected String[] m_expressions;
	protected Expression[] m_parsed;
	protected Hashtable<String,PuDouble> m_params = new Hashtable<String,PuDouble>();

	public PuFunction(int numVariables, int numFunctions) {
		m_variables = new String[numVariables];
		m_expressionNames = new String[numFunctions];
		m_expressions = new String[numFunctions];
		m_parsed = new Expression[numFunctions];
		if (getClass() == PuFunction.class)
			init();
	}
	public void setVariables(String[] variables) {
		m_variables = variables;
	}
	public String[] getVariables() {
		return m_variables;
	}
	public int getNumVariables() {
		return m_variables.length;
	}
	public void setExpressionNames(String[] names) {
		m_expressionNames = names;
	}
	public String getExpressionName(int i) {
		return m_expressionNames[i];
	}
	public int getNumFunctions() {
		return m_expressions.length;
	}
	public void setExpressions(String[] expressions) {
		for (int i=0; i<expressions.length; i++)
			setExpression(i, expressions[i]);
	}
	/**
	 * Set expression i; text that does not parse is refused and the previous expression stays.
	 * @return true if the text was taken
	 */
	public boolean setExpression(int i, String text) {
		Set<String> names = new HashSet<String>(Arrays.asList(m_variables));
		names.addAll(m_params.keySet());
		Expression parsed;
		try {
			parsed = new ExpressionBuilder(text).variables(names).build();
			if (!parsed.validate(false).isValid())
				return false;
		} catch (RuntimeException e) {
			return false;
		}
		m_expressions[i] = text;
		m_parsed[i] = parsed;
		return true;
	}
	public String getExpression(int i) {
		return m_expressions[i];
	}
	public void addParameter(String name, double value) {
		PuDouble param = new PuDouble(name, null);
		param.setValue(value);
		m_params.put(name, param);
	}
	/**
	 * Add a parameter under its symbol; its later changes reach the parent of this function.
	 */
	public void addParameter(PuDouble param) {
		m_params.put(param.getSymbol(), param);
		param.addUpdateListener(this);
	}
	public void setParameter(String name, double value) {
		m_params.get(name).setValue(value);
	}
	/** Evaluate expression i at the given values of the variables. */
	public double eval(int i, double[] values) {
		Expression expr = m_parsed[i];
		for (int k=0; k<m_variables.length; k++)
			expr.setVariable(m_variables[k], values[k]);
		for (Map.Entry<String,PuDouble> param : m_params.entrySet())
			expr.setVariable(param.getKey(), param.getValue().getValue());
		return expr.evaluate();
	}
	public double eval(int i, double value) {
		return eval(i, new double[] {value});
	}
}
