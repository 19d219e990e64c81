/*
 * Computes a perimeter, area or volume from a parameter vector whose first two entries are a
 * figure code and a property code. funcion dispatches through a nested switch to one private
 * helper per figure and property; each helper checks the argument count for its own layout, reads
 * the numbers from index 2 on and calls a JMEMath formula. Plane figures answer volume with zero
 * and solids answer perimeter with infinity, without reading further arguments. Helpers using
 * BigDecimal arithmetic return RealGrande, and those using double formulas return RealDoble. The
 * shared instance S holds no mutable state.
 */
package jme.funciones;

import java.math.BigDecimal;

import jme.JMEMath;
import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Texto;
import jme.terminales.Vector;

/**
 * <p>Funcion de propiedades geometricas.</p>
 */
public class Geometria extends Funcion{
	private static final long serialVersionUID = 1L;
	
	/*
	 * Tipos de propiedad
	 */
	/** Perimetro  */
	public final static int PERIMETRO=0;
	/** Area  */
	public final static int AREA=1;
	/** Volumen  */
	public final static int VOLUMEN=2;
	
	/*
	 * Figuras
	 */
	/** Circulo  */
	public final static int CIRCULO=0;
	/** Elipse  */
	public final static int ELIPSE=1;
	/** Triangulo  */
	public final static int TRIANGULO=2;
	/** Rectangulo  */
	public final static int RECTANGULO=3;
	/** Poligono  */
	public final static int POLIGONO=4;
	/** Trapecio  */
	public final static int TRAPECIO=5;
	/** Esfera  */
	public final static int ESFERA=9;
	/** Elipsoide  */
	public final static int ELIPSOIDE=10;
	/** Cilindro  */
	public final static int CILINDRO=11;
	/** Cono  */
	public final static int CONO=12;
	/** Toroide  */
	public final static int TOROIDE=16;

	/*
	 * Metodos de calculo del perimetro de la elipse
	 */
	/** Aproximacion de Ramanujan  */
	public final static int RAMANUJAN=0;
	/** Integral  */
	public final static int INTEGRAL=1;
	
	/**
	 * Unica instancia de la funcion
	 */
	public static final Geometria S=new Geometria();
	
	/**
	 * Constructor protegido (patron singleton)
	 */
	protected Geometria(){
		super();
	}
	
	
	/**
	 * Entry point of the function: param[0] is the figure and param[1] the property; the remaining
	 * entries depend on the helper chosen.
	 */
	@Override
	public Numero funcion(Vector param) throws ExpresionException {
		// Only the two selector entries are checked here; each helper then checks the full count
		// for its own figure.
		if(param.dimension()<2){
			throw new FuncionException(String.format("El numero de parametros debe ser mayor que %d (param=%d)",1,param.dimension()),this,param);
		}
		String errmsg="Propiedad no valida para esta figura";
		int figura=Util.parametroNumero(this,param,0).ent();
		int propiedad=Util.parametroNumero(this,param,1).ent();

		// Figure codes are not contiguous (0 to 5, then 9 to 12 and 16), so any other code skips
		// every case and ends in "Figura no valida" after the switch.
		switch(figura){
			case Geometria.CIRCULO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return circulo(param,Geometria.PERIMETRO);
					case Geometria.AREA: 
						return circulo(param,Geometria.AREA);
					case Geometria.VOLUMEN: 
						return RealDoble.CERO; // volumen es 0
				}
				// Reached when the property code is not 0, 1 or 2; every figure case ends the same
				// way.
				throw new FuncionException(errmsg,this,param);
			case Geometria.ELIPSE:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return periElipse(param);
					case Geometria.AREA: 
						return areaElipse(param);
					case Geometria.VOLUMEN: 
						return RealDoble.CERO; // volumen es 0
				}
				throw new FuncionException(errmsg,this,param);
			case Geometria.TRIANGULO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return triangulo(param,Geometria.PERIMETRO);
					case Geometria.AREA: 
						return triangulo(param,Geometria.AREA);
					case Geometria.VOLUMEN: 
						return RealDoble.CERO; // volumen es 0
				}
				throw new FuncionException(errmsg,this,param);
			case Geometria.RECTANGULO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return rectangulo(param,Geometria.PERIMETRO);
					case Geometria.AREA: 
						return rectangulo(param,Geometria.AREA);
					case Geometria.VOLUMEN: 
						return RealDoble.CERO; // volumen es 0
				}
				throw new FuncionException(errmsg,this,param);
			case Geometria.POLIGONO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return periPoligonoRegular(param);
					case Geometria.AREA: 					
						return areaPoligonoRegular(param);
					case Geometria.VOLUMEN: 
						return RealDoble.CERO; // volumen es 0
				}
				throw new FuncionException(errmsg,this,param);
			case Geometria.TRAPECIO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return periTrapecio(param);
					case Geometria.AREA: 					
						return areaTrapecio(param);
					case Geometria.VOLUMEN: 
						return RealDoble.CERO; // volumen es 0
				}
				throw new FuncionException(errmsg,this,param);
			case Geometria.ESFERA:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						// Solids have no perimeter in this scheme, so infinity is returned even if
						// extra arguments are passed.
						return RealDoble.INF; // perimetro es infinito 
					case Geometria.AREA: 					
						return esfera(param,Geometria.AREA);
					case Geometria.VOLUMEN: 
						return esfera(param,Geometria.VOLUMEN);
				}
				throw new FuncionException(errmsg,this,param); 
			case Geometria.ELIPSOIDE:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return RealDoble.INF; // perimetro es infinito 
					case Geometria.AREA: 					
						return elipsoide(param,Geometria.AREA);
					case Geometria.VOLUMEN: 
						return elipsoide(param,Geometria.VOLUMEN);
				}
				throw new FuncionException(errmsg,this,param); 
			case Geometria.CILINDRO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return RealDoble.INF; // perimetro es infinito 
					case Geometria.AREA: 					
						return areaCilindro(param);
					case Geometria.VOLUMEN: 
						return volumenCilindro(param);
				}
				throw new FuncionException(errmsg,this,param); 
			case Geometria.CONO:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return RealDoble.INF; // perimetro es infinito 
					case Geometria.AREA: 					
						return areaCono(param);
					case Geometria.VOLUMEN: 
						return volumenCono(param);
				}
				throw new FuncionException(errmsg,this,param); 
			case Geometria.TOROIDE:
				switch(propiedad){
					case Geometria.PERIMETRO: 
						return RealDoble.INF; // perimetro es infinito
					// AREA falls through to VOLUMEN, so both properties make the same call and
					// return the same value for the same arguments.
					case Geometria.AREA:
					case Geometria.VOLUMEN: return toroide(param);
				}
				throw new FuncionException(errmsg,this,param); 
		}
		throw new FuncionException("Figura no valida",this,param);
	}

	@Override
	public String descripcion() {
		return "Propiedades de figuras geometricas (area,volumen,...)";
	}

	@Override
	public String entrada() {
		return "geometria";
	}
	
	@Override 
	public String toString(){
		return "geometria";
	}
	
	/* ---- Funcionalidad de la clase - - - - - - - - - - - - - - - - - - - -  - -  -  -  -  -  -  -  -  -  -  -  -  -  -  -  - */
	
	private Numero triangulo(Vector args, int propiedad) {
		// args: tipo_figura  propiedad l1 [l2 [l3]] 
		if(args.dimension()<3||args.dimension()>5){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",3,5,args.dimension()),this,args);
		}
		// The first side is read once and reused by all three layouts: 3 arguments mean one side,
		// 4 mean two and 5 mean three.
		Numero n1=Util.parametroNumero(this,args,2);
		// One side: the area comes from a double formula, while the perimeter stays exact in
		// BigDecimal as the side times Util.D3.
		if(args.dimension()==3){ // triangulo equilatero con 1 lado  
			return propiedad==Geometria.AREA?new RealDoble(JMEMath.areaTrianguloEquilatero(n1.doble())):new RealGrande(n1.bigdecimal().multiply(Util.D3));
		}
		// leer el segundo lado
		Numero n2=Util.parametroNumero(this,args,3);
		// Two sides: the perimeter counts n2 twice, so sides 4 and 5 give 4+5+5=14; the area
		// passes n1 and n2 to the base-height formula.
		if(args.dimension()==4){ // triangulo isoceles con 2 lados
			return propiedad==Geometria.AREA?new RealGrande(JMEMath.areaTrianguloBaseAltura(n1.bigdecimal(),n2.bigdecimal())):new RealGrande(n1.bigdecimal().add(n2.bigdecimal()).add(n2.bigdecimal()));
		}
		// leer el tercer lado
		Numero n3=Util.parametroNumero(this,args,4);
		// Three sides: the area uses Heron's formula in double precision, and the perimeter is the
		// exact BigDecimal sum, e.g. 3, 4, 5 give 12.
		return propiedad==Geometria.AREA?new RealDoble(JMEMath.areaTrianguloLadosHeron(n1.doble(),n2.doble(),n3.doble())):new RealGrande(n1.bigdecimal().add(n2.bigdecimal()).add(n3.bigdecimal()));
	}

	/**
	 * Perimeter of a regular polygon as the number of sides times the side length, exact in
	 * BigDecimal: 6 sides of 1.5 give 9.0.
	 */
	private RealGrande periPoligonoRegular(Vector param) {
		// args: tipo_figura 0 n lado
		if(param.dimension()!=4){
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",4,param.dimension()),this,param);
		}
		BigDecimal n=Util.parametroNumero(this,param,2).bigdecimal();
		BigDecimal lado=Util.parametroNumero(this,param,3).bigdecimal();
		return new RealGrande(n.multiply(lado));
	}
	
	/**
	 * Area of a regular polygon from a dictionary in the third argument. Keys are tried in a fixed
	 * order: "n" with "lado", then "apotema", then "radio"; failing that, "perimetro" with
	 * "apotema". The first complete pair wins.
	 */
	private Numero areaPoligonoRegular(Vector param) {
		// args: tipo_figura 1 diccionario
		if(param.dimension()!=3){
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",3,param.dimension()),this,param);
		}
		java.util.Map<Terminal,Terminal> args=Util.parametroDiccionario(this,param,2).getMap();
		try{
			Numero n1;
			// If "n" is present but none of its partner keys is, control falls through to the
			// perimetro check rather than failing at once.
			if((n1=(Numero)args.get(new Texto("n")))!=null){
				Numero n2;
				if((n2=(Numero)args.get(new Texto("lado")))!=null){
					// The side count is passed as a long, while the length goes through double
					// precision.
					return new RealDoble(JMEMath.areaPoligonoRegularNLado(n1.longint(),n2.doble()));
				}
				if((n2=(Numero)args.get(new Texto("apotema")))!=null){
					return new RealDoble(JMEMath.areaPoligonoRegularNApotema(n1.longint(),n2.doble()));
				}
				if((n2=(Numero)args.get(new Texto("radio")))!=null){
					return new RealDoble(JMEMath.areaPoligonoRegularNRadio(n1.longint(),n2.doble()));
				}
			}
			if((n1=(Numero)args.get(new Texto("perimetro")))!=null){
				Numero n2;
				if((n2=(Numero)args.get(new Texto("apotema")))!=null){
					// Only this combination is computed exactly, with BigDecimal inputs and a
					// RealGrande result.
					return new RealGrande(JMEMath.areaPoligonoRegularPeriApotema(n1.bigdecimal(),n2.bigdecimal()));
				}
			}
		}catch (Exception e) {
			// A dictionary value that is not a Numero makes the cast throw, and this wraps it as a
			// FuncionException.
			throw new FuncionException(this,param,e);
		}
		// Reached when no key combination matched; the message includes the dictionary as
		// received.
		throw new FuncionException("parametros incorrectos: "+Util.parametroDiccionario(this,param,2),this,param);
	}
	
	/**
	 * Trapezoid perimeter as the exact BigDecimal sum of four sides, so exactly six parameters are
	 * required.
	 */
	private RealGrande periTrapecio(Vector param) {
		// args: tipo_figura 0 l1 l2 l3 l4
		if(param.dimension()!=6){
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",6,param.dimension()),this,param);
		}
		BigDecimal a=Util.parametroNumero(this,param,2).bigdecimal();
		BigDecimal b=Util.parametroNumero(this,param,3).bigdecimal();
		BigDecimal c=Util.parametroNumero(this,param,4).bigdecimal();
		BigDecimal d=Util.parametroNumero(this,param,5).bigdecimal();
		return new RealGrande(a.add(b).add(c).add(d));
	}
	
	/**
	 * Five parameters give two bases and a height for an exact area, and six give four side
	 * lengths for a double-precision area.
	 */
	private Numero areaTrapecio(Vector param) {
		// args: tipo_figura 1 B b h (altura)
		if(param.dimension()<5||param.dimension()>6){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",5,6,param.dimension()),this,param);
		}
		Numero n1=Util.parametroNumero(this,param,2);
		Numero n2=Util.parametroNumero(this,param,3);
		Numero n3=Util.parametroNumero(this,param,4);
		// The sixth value is read only on the four-sides branch, so it is never requested when the
		// count is five.
		return param.dimension()==5?new RealGrande(JMEMath.areaTrapecioHBases(n1.bigdecimal(),n2.bigdecimal(),n3.bigdecimal())):
			new RealDoble(JMEMath.areaTrapecioLados(n1.doble(),n2.doble(),n3.doble(),Util.parametroNumero(this,param,5).doble()));
	}
	
	/*
	 * Calculo del perimetro de una elipse. No existe una formula analitica y su solucion es muy costosa.
	 * Se usan metodos numericos 
	 */
	private RealDoble periElipse(Vector param) {
		// args: tipo_figura 0 P_mayor P_menor [metodo | x1 x2 [sentido]] 
		if(param.dimension()<4||param.dimension()>7){
			// Valid counts are 4 or 5 for the whole perimeter and 6 or 7 for an arc between two
			// angles.
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,7,param.dimension()),this,param);
		}
		double a=Util.parametroNumero(this,param,2).doble();
		double b=Util.parametroNumero(this,param,3).doble();
		// Four or five arguments give the full perimeter. INTEGRAL, also the default, integrates,
		// and any other value uses the Ramanujan approximation.
		if(param.dimension()<6){ // perimetro elipse
			int metodo=param.dimension()==4?Geometria.INTEGRAL:Util.parametroNumero(this,param,4).ent();
			return new RealDoble(metodo==Geometria.INTEGRAL?JMEMath.periElipse(a,b):
                    JMEMath.periElipseRamanujanAprox(a,b));
		}
		// calcular solo una parte de la elipse
		double ang1=Util.parametroNumero(this,param,4).doble();
		double ang2=Util.parametroNumero(this,param,5).doble();
		// The direction flag defaults to true when the seventh parameter is omitted;
		// short-circuiting means index 6 is read only when it exists.
		boolean sentido=(param.dimension()<7)||Util.parametroBooleano(this,param,6).booleano();
		// Partial perimeter between ang1 and ang2, with the direction deciding which of the two
		// arcs is measured.
		return new RealDoble(JMEMath.periElipse(a,b,ang1,ang2,sentido));
	}

	/**
	 * Area from the two semi-axes only; no partial-sector form is accepted here.
	 */
	private RealDoble areaElipse(Vector param) {
		// args: tipo_figura 1 P_mayor P_menor 
		if(param.dimension()!=4){
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",4,param.dimension()),this,param);
		}
		double a=Util.parametroNumero(this,param,2).doble();
		double b=Util.parametroNumero(this,param,3).doble();
		return new RealDoble(JMEMath.areaElipse(a,b));
	}
	
	/**
	 * Accepts 3, 5 or 6 parameters; 4 is rejected because a sector needs both angles.
	 */
	private RealDoble circulo(Vector args, int propiedad) {
		// args: tipo_figura propiedad radio [x1 x2 [sentido]]
		if(args.dimension()!=3&&args.dimension()!=5&&args.dimension()!=6){
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d o %d (param=%d)",3,5,6,args.dimension()),this,args);
		}
		double radio=Util.parametroNumero(this,args,2).doble();
		if(args.dimension()<4){
			// Any propiedad other than PERIMETRO reaching here is treated as AREA.
			return new RealDoble(propiedad==Geometria.PERIMETRO?JMEMath.periCircunferencia(radio):JMEMath.areaCirculo(radio));
		}
		double ang1=Util.parametroNumero(this,args,3).doble();
		double ang2=Util.parametroNumero(this,args,4).doble();
		// As with the ellipse, the direction defaults to true when no sixth parameter is given.
		boolean sentido=(args.dimension()<6)||Util.parametroBooleano(this,args,5).booleano();
		// With angles, PERIMETRO gives the arc length and any other property the sector area.
		return new RealDoble(propiedad==Geometria.PERIMETRO?JMEMath.periArcoCircular(radio,ang1,ang2,sentido):JMEMath.areaSectorCircular(radio,ang1,ang2,sentido));
	}
	
	/**
	 * With one side the figure is a square: side 3 gives perimeter 3+3+3+3=12 and area 9, both
	 * exact in BigDecimal.
	 */
	private RealGrande rectangulo(Vector args, int propiedad) {
		// args: tipo_figura propiedad l1 [l2]
		if(args.dimension()<3||args.dimension()>4){
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",3,4,args.dimension()),this,args);
		}
		BigDecimal l1=Util.parametroNumero(this,args,2).bigdecimal();
		BigDecimal l2=args.dimension()==4?Util.parametroNumero(this,args,3).bigdecimal():l1;
		return new RealGrande(propiedad==Geometria.PERIMETRO?l1.add(l1).add(l2).add(l2):l1.multiply(l2));
	}
	
	/**
	 * The volume reuses the ellipsoid formula with three equal radii, while the area has its own
	 * sphere formula.
	 */
	private RealDoble esfera(Vector args, int propiedad) {
		// args: tipo_figura propiedad radio 
		if(args.dimension()!=3){
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",3,args.dimension()),this,args);
		}
		double radio=Util.parametroNumero(this,args,2).doble();
		return new RealDoble(propiedad==Geometria.AREA?JMEMath.areaEsfera(radio):JMEMath.volumenElipsoide(radio,radio,radio));
	}
	
	/**
	 * Three parameters give a sphere (a,a,a), four a shape with two equal radii (a,a,c) and five
	 * three independent radii (a,b,c).
	 */
	private RealDoble elipsoide(Vector args, int propiedad) {
		// args: tipo_figura propiedad radio1 [[radio2] radio3]
		if(args.dimension()<3||args.dimension()>5){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",3,5,args.dimension()),this,args);
		}
		double a=Util.parametroNumero(this,args,2).doble();
		double b=args.dimension()==5?Util.parametroNumero(this,args,3).doble():a;
        // With four parameters the second radius read is c, taken from index 3; with five it comes
        // from index 4.
        double c=args.dimension()>3?Util.parametroNumero(this,args,args.dimension()==5?4:3).doble():a;
		return new RealDoble(propiedad==Geometria.AREA?JMEMath.areaElipsoide(a,b,c):JMEMath.volumenElipsoide(a,b,c));
	}

	/**
	 * Surface of a cylinder; the bases are included unless a fifth parameter is given and false.
	 */
	private RealDoble areaCilindro(Vector args) {
		// args: tipo_figura 1 radio altura [con_bases]
		if(args.dimension()<4||args.dimension()>5){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,5,args.dimension()),this,args);
		}
		double r=Util.parametroNumero(this,args,2).doble();
		double h=Util.parametroNumero(this,args,3).doble();
		boolean bases=args.dimension()==4||Util.parametroBooleano(this,args,4).booleano();
		return new RealDoble(JMEMath.areaCilindro(r,h,bases));
	}
	
	/**
	 * Four parameters give radius and height, passed as (a,a,d) for equal top and bottom radii;
	 * five give two radii and the height from index 4.
	 */
	private RealDoble volumenCilindro(Vector args) {
		// args: tipo_figura 2 radioA [radioB]  altura 
		if(args.dimension()<4||args.dimension()>5){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,5,args.dimension()),this,args);
		}
		double a=Util.parametroNumero(this,args,2).doble();
		double d=Util.parametroNumero(this,args,3).doble();
		// The second value read is the height when there are four parameters, but the second
		// radius when there are five.
		return new RealDoble(args.dimension()==4?JMEMath.volumenCilindro(a,a,d):
			JMEMath.volumenCilindro(a,d,Util.parametroNumero(this,args,4).doble()));
	}
	
	/**
	 * Surface of a cone; the base is included unless a fifth parameter is given and false.
	 */
	private RealDoble areaCono(Vector args) {
		// args: tipo_figura 1 radio altura [con_base]
		if(args.dimension()<4||args.dimension()>5){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,5,args.dimension()),this,args);
		}
		double r=Util.parametroNumero(this,args,2).doble();
		double h=Util.parametroNumero(this,args,3).doble();
		boolean base=args.dimension()==4||Util.parametroBooleano(this,args,4).booleano();
		return new RealDoble(JMEMath.areaCono(r,h,base));
	}
	
	/**
	 * Same argument layout as the cylinder volume: (a,a,d) with four parameters, or two radii and
	 * a height with five.
	 */
	private RealDoble volumenCono(Vector args) {
		// args: tipo_figura 2 radioA [radioB]  altura 
		if(args.dimension()<4||args.dimension()>5){
			throw new FuncionException(String.format("El numero de parametros debe estar entre %d y %d (param=%d)",4,5,args.dimension()),this,args);
		}
		double a=Util.parametroNumero(this,args,2).doble();
		double d=Util.parametroNumero(this,args,3).doble();
		return new RealDoble(args.dimension()==4?JMEMath.volumenCono(a,a,d):
			JMEMath.volumenCono(a,d,Util.parametroNumero(this,args,4).doble()));
	}
	
	/**
	 * Serves both AREA and VOLUMEN with identical arguments, so the same number is returned for
	 * either property.
	 */
	private RealDoble toroide(Vector args) {
		// args: tipo_figura propiedad radio pfigura 
		if(args.dimension()!=4){
			throw new FuncionException(String.format("El numero de parametros debe ser %d (param=%d)",4,args.dimension()),this,args);
		}
		double r=Util.parametroNumero(this,args,2).doble();
		double pfigura=Util.parametroNumero(this,args,3).doble();
		// Both values are passed as double to a single JMEMath formula; the property code is not
		// forwarded.
		return new RealDoble(JMEMath.toroide(r, pfigura));
	}
	
}
