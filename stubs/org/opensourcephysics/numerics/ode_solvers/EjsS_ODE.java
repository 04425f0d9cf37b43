// Stand-in for the OSP library's EjsS_ODE (no registry serves the runtime): an ODE of a model page that
// owns its solver.
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE extends ODE {
	void initializeSolver();
	InterpolatorEventSolver getEventSolver();
	void setSolverClass(Class<?> solverClass);
	String setSolverClass(String solverName);
}
