// Stand-in for the OSP library's ODE (no registry serves the runtime): a system of ordinary differential
// equations whose last state entry is the independent variable.
package org.opensourcephysics.numerics.ode_solvers;

public interface ODE {
	double[] getState();
	void getRate(double[] state, double[] rate);
}
