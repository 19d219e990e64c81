package jme.funciones;

import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.JMEContext;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Vector;

/**
 * <p>Funcion de probabilidad acumulada de la distribucion geometrica.</p>
 */
public class GeometricaDist extends Funcion{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unica instancia de la funcion
	 */
	public static final GeometricaDist S=new GeometricaDist();
	
	/**
	 * Constructor protegido (patron singleton)
	 */
	protected GeometricaDist(){
		super();
	}

	/**
	 * Los parametros, excepto el ultimo, deben ser numericos. El ultimo parametro puede ser 
	 * un contexto matematico, con el que se calcula la probabilidad con precision arbitraria.
	 * Si se omite el limite inferior, se toma 1.
	 */
	@Override
	public Numero funcion(Vector param) throws ExpresionException {
		if(param.dimension()<2||param.dimension()>4){
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",2,4,param.dimension()),this,param);
		}
		// The type of the last argument decides the mode: a JMEContext selects BigDecimal
		// arithmetic.
		Terminal t=Util.parametroTerminal(this,param,param.dimension()-1);
		boolean mc=t instanceof JMEContext;
		// A lower bound is present with three arguments and no context, or with four. The accepted
		// layouts are (x2,p), (x1,x2,p), (x2,p,ctx) and (x1,x2,p,ctx); x1 defaults to 1.
		boolean ini=(param.dimension()==3&&!mc)||(param.dimension()>3);
		Numero x1=ini?Util.parametroNumero(this,param,0):RealDoble.UNO;
		Numero x2=Util.parametroNumero(this,param,ini?1:0);
		Numero p=Util.parametroNumero(this,param,ini?2:1);
		if(mc){
			try{
				// Bounds are read as int here and as long in the double path.
				return new RealGrande(JMEMath.geometricadist(x1.ent(),x2.ent(),p.bigdecimal(),((JMEContext)t).getContext()));
			}catch(ArithmeticException e){
				throw new FuncionException(this,param,e);
			}
		}
		return new RealDoble(JMEMath.geometricadist(x1.longint(),x2.longint(),p.doble()));
	}

	@Override
	public String descripcion() {
		return "Funcion de distribucion geometrica";
	}

	@Override
	public String entrada() {
		return "geomdist";
	}
	
	@Override 
	public String toString(){
		return "geomdist";
	}
	
}
