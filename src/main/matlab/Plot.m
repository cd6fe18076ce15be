function Plot(x, y)
% Plot(x, y) draws the points (x, y) as dots. Text arguments, as from the
% command line, are read as numbers.
if ischar(x), x = str2num(x); end
if ischar(y), y = str2num(y); end
plot(x, y, '.', 'MarkerSize', 20);
end
