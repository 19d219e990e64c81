/*
 * Evaluates the hypergeometric density from four numeric parameters k, N, K and n, each converted
 * with longint(). With a fifth parameter, read as a context, the context-taking JMEMath overload
 * is used and the result is a RealGrande; with four it is a RealDoble.
 */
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

public class Hipergeometrica extends Funcion{ 
	private static final long serialVersionUID = 1L;
   public static final Hipergeometrica S=new Hipergeometrica();
   protected Hipergeometrica(){}
   @Override
   public Numero funcion(Vector v) throws ExpresionException{
      if(v.dimension()<4||v.dimension()>5) throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",4,5,v.dimension()),this,v);
      Numero k=Util.parametroNumero(this,v,0);
      Numero N=Util.parametroNumero(this,v,1);
      Numero K=Util.parametroNumero(this,v,2);
      Numero n=Util.parametroNumero(this,v,3);
		try {
			// The context is also read inside the try, so a bad fifth parameter, like any failure
			// of the computation, is rethrown as a FuncionException carrying this function and the
			// parameters.
			return v.dimension()<5?new RealDoble(JMEMath.hipergeometrica(k.longint(),N.longint(),K.longint(),n.longint())):new RealGrande(JMEMath.hipergeometrica(k.longint(),N.longint(),K.longint(),n.longint(),Util.parametroContext(this,v,4).getContext()));
		} catch(Exception e) {
         throw new FuncionException(this,v,e);
		}
   }
   @Override
   public String descripcion(){
      return "Funcion de densidad de la distribucion hipergeometrica";
   }
   @Override
   public String entrada(){
      return "hipergeom";
   }
   @Override
   public String toString(){
      return "hipergeom";
   }
}
