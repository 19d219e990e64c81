package jme.funciones;

import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Vector;

/**
 * <p>Distribucion geometrica.</p>
 */
public class Geometrica extends Funcion{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unica instancia de la funcion
	 */
	public static final Geometrica S=new Geometrica();
	
	/**
	 * Constructor protegido (patron singleton)
	 */
	protected Geometrica(){
		super();
	}

	/**
	 * Los dos primeros parametros deben ser numericos. El tercer parametro, opcional, es un
	 * contexto matematico con el que se calcula la probabilidad con precision arbitraria.
	 */
	@Override
	public Numero funcion(Vector param) throws ExpresionException {
		if(param.dimension()<2||param.dimension()>3){
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",2,3,param.dimension()),this,param);
		}
		Numero x=Util.parametroNumero(this,param,0);
		Numero p=Util.parametroNumero(this,param,1);
		// With two arguments the result is a double and x is truncated to a long.
		if(param.dimension()<3){
			return new RealDoble(JMEMath.geometrica(x.longint(),p.doble()));
		}
		// With a math context the result is a BigDecimal at that precision and x is read as an
		// int. An ArithmeticException from the BigDecimal arithmetic is wrapped.
		try{
			return new RealGrande(JMEMath.geometrica(x.ent(),p.bigdecimal(),Util.parametroContext(this,param,2).getContext()));
		}catch(ArithmeticException e){
			throw new FuncionException(this,param,e);
		}
	}

	@Override
	public String descripcion() {
		return "Funcion de densidad de la distribucion geometrica";
	}

	@Override
	public String entrada() {
		return "geom";
	}
	
	@Override 
	public String toString(){
		return "geom";
	}
	
}
