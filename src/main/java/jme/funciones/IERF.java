/*
 * Applies JMEMath.ierf to a real value and wraps the double result as a RealDoble; the function is
 * shown as ERF^-1, the inverse of the error function.
 */
package jme.funciones;

import jme.JMEMath;
import jme.abstractas.Funcion;
import jme.terminales.RealDoble;

public class IERF extends Funcion{ 
	private static final long serialVersionUID = 1L;
   public static final IERF S=new IERF();
   protected IERF(){}
   @Override
   public RealDoble funcion(RealDoble a){
      return new RealDoble(JMEMath.ierf(a.doble()));
   }
   @Override
   public String descripcion(){
      return "ERF^-1 (funcion de error reciproca)";
   }
   @Override
   public String entrada(){
      return "ierf";
   }
   @Override
   public String toString(){
      return "ERF^-1";
   }
}
