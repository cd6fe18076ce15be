function Plot(x, y)
% Plot(x, y) draws the points (x, y) as dots.
plot(x, y, '.', 'MarkerSize', 20);
end
